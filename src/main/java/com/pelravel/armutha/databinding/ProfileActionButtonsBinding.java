/*
 * Binds the profile_action_buttons layout: a LinearLayout root holding containers for call,
 * favorite, mail and share actions, two divider Views, and a favorite image and text. inflate
 * inflates the layout and passes its root to bind. bind resolves eight children by id and reuses
 * the root itself as the actions container. If any lookup fails, it throws with that id's resource
 * name.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ProfileActionButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always refers to the same view as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout profileActionButtonsContainer;

  @NonNull
  public final LinearLayout profileCallContainer;

  /**
   * The divider fields are typed as plain View, so any view class under these ids passes the
   * lookup.
   */
  @NonNull
  public final View profileCallDivider;

  @NonNull
  public final LinearLayout profileFavoriteContainer;

  @NonNull
  public final AppCompatImageView profileFavoriteImage;

  @NonNull
  public final AppCompatTextView profileFavoriteTv;

  @NonNull
  public final LinearLayout profileMailContainer;

  @NonNull
  public final View profileMailDivider;

  @NonNull
  public final LinearLayout profileShareContainer;

  /**
   * Takes ten views, but the first two are the same object when the binding comes from bind.
   */
  public ProfileActionButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileActionButtonsContainer, @NonNull LinearLayout profileCallContainer, @NonNull View profileCallDivider, @NonNull LinearLayout profileFavoriteContainer, @NonNull AppCompatImageView profileFavoriteImage, @NonNull AppCompatTextView profileFavoriteTv, @NonNull LinearLayout profileMailContainer, @NonNull View profileMailDivider, @NonNull LinearLayout profileShareContainer) {
    this.rootView = rootView;
    this.profileActionButtonsContainer = profileActionButtonsContainer;
    this.profileCallContainer = profileCallContainer;
    this.profileCallDivider = profileCallDivider;
    this.profileFavoriteContainer = profileFavoriteContainer;
    this.profileFavoriteImage = profileFavoriteImage;
    this.profileFavoriteTv = profileFavoriteTv;
    this.profileMailContainer = profileMailContainer;
    this.profileMailDivider = profileMailDivider;
    this.profileShareContainer = profileShareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; passing false keeps the returned view the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.profile_action_buttons, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from profileCallContainer to profileShareContainer. The labelled block exits at
    // the first miss, leaving that miss's id in id.
    missingId: {
      id = R.id.profileCallContainer;
      LinearLayout profileCallContainer = rootView.findViewById(id);
      if (profileCallContainer == null) {
        break missingId;
      }

      id = R.id.profileCallDivider;
      View profileCallDivider = rootView.findViewById(id);
      if (profileCallDivider == null) {
        break missingId;
      }

      id = R.id.profileFavoriteContainer;
      LinearLayout profileFavoriteContainer = rootView.findViewById(id);
      if (profileFavoriteContainer == null) {
        break missingId;
      }

      // Favorite image and text are checked after their container, so an absent container is
      // reported before either of them.
      id = R.id.profileFavoriteImage;
      AppCompatImageView profileFavoriteImage = rootView.findViewById(id);
      if (profileFavoriteImage == null) {
        break missingId;
      }

      id = R.id.profileFavoriteTv;
      AppCompatTextView profileFavoriteTv = rootView.findViewById(id);
      if (profileFavoriteTv == null) {
        break missingId;
      }

      id = R.id.profileMailContainer;
      LinearLayout profileMailContainer = rootView.findViewById(id);
      if (profileMailContainer == null) {
        break missingId;
      }

      id = R.id.profileMailDivider;
      View profileMailDivider = rootView.findViewById(id);
      if (profileMailDivider == null) {
        break missingId;
      }

      id = R.id.profileShareContainer;
      LinearLayout profileShareContainer = rootView.findViewById(id);
      if (profileShareContainer == null) {
        break missingId;
      }

      // No findViewById is needed for the actions container, since the root view itself fills that
      // role; a root that is not a LinearLayout fails this cast.
      LinearLayout profileActionButtonsContainer = (LinearLayout) rootView;

      // Casts the root again for the rootView argument, so both cast results are the same view.
      return new ProfileActionButtonsBinding((LinearLayout) rootView, profileActionButtonsContainer, profileCallContainer, profileCallDivider, profileFavoriteContainer, profileFavoriteImage, profileFavoriteTv, profileMailContainer, profileMailDivider, profileShareContainer);
    }
    // Reached only through a break, when one of the eight lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
