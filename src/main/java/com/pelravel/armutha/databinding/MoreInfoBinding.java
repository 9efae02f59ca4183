/*
 * Holds typed references to the views of the more_info layout so callers can reach them without
 * repeated lookups. The two inflate methods turn the layout into a view tree and pass its root to
 * bind. bind finds each child by ID and throws a NullPointerException naming the first ID it
 * cannot find; otherwise it builds the instance through the constructor. The root is a
 * LinearLayout stored twice, as rootView and as profileMoreInfoContainer, and every field is final
 * and set once.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class MoreInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as profileMoreInfoContainer, because bind passes the one
   * root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView profileAboutTextTv;

  @NonNull
  public final TextView profileAboutTitleTv;

  @NonNull
  public final FrameLayout profileBadgeTextContainer;

  @NonNull
  public final TextView profileBadgeTextTv;

  @NonNull
  public final TextView profileLocationTextTv;

  @NonNull
  public final TextView profileLocationTitleTv;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is never a separate
   * child of the tree.
   */
  @NonNull
  public final LinearLayout profileMoreInfoContainer;

  @NonNull
  public final TextView profilePaymentTypesTextTv;

  @NonNull
  public final TextView profilePaymentTypesTitleTv;

  @NonNull
  public final TextView profileProfessionStartTextTv;

  @NonNull
  public final TextView profileProfessionStartTitleTv;

  @NonNull
  public final TextView profileServicesTextTv;

  @NonNull
  public final TextView profileServicesTitleTv;

  /**
   * Stores the given views as they are, with no lookups or null checks of its own, so only bind
   * guarantees each view really came from the layout.
   */
  public MoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView profileAboutTextTv,
      @NonNull TextView profileAboutTitleTv, @NonNull FrameLayout profileBadgeTextContainer,
      @NonNull TextView profileBadgeTextTv, @NonNull TextView profileLocationTextTv,
      @NonNull TextView profileLocationTitleTv, @NonNull LinearLayout profileMoreInfoContainer,
      @NonNull TextView profilePaymentTypesTextTv, @NonNull TextView profilePaymentTypesTitleTv,
      @NonNull TextView profileProfessionStartTextTv, @NonNull TextView profileProfessionStartTitleTv,
      @NonNull TextView profileServicesTextTv, @NonNull TextView profileServicesTitleTv) {
    this.rootView = rootView;
    this.profileAboutTextTv = profileAboutTextTv;
    this.profileAboutTitleTv = profileAboutTitleTv;
    this.profileBadgeTextContainer = profileBadgeTextContainer;
    this.profileBadgeTextTv = profileBadgeTextTv;
    this.profileLocationTextTv = profileLocationTextTv;
    this.profileLocationTitleTv = profileLocationTitleTv;
    this.profileMoreInfoContainer = profileMoreInfoContainer;
    this.profilePaymentTypesTextTv = profilePaymentTypesTextTv;
    this.profilePaymentTypesTitleTv = profilePaymentTypesTitleTv;
    this.profileProfessionStartTextTv = profileProfessionStartTextTv;
    this.profileProfessionStartTitleTv = profileProfessionStartTitleTv;
    this.profileServicesTextTv = profileServicesTextTv;
    this.profileServicesTitleTv = profileServicesTitleTv;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top view, the one to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true inflate would
    // return the parent instead of this layout's root; the parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.more_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static MoreInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the ID just tried,
    // and reaching the return means every view was found. For example, if only
    // profileLocationTitleTv is absent, the first five lookups succeed, id ends as
    // R.id.profileLocationTitleTv, and that name is reported.
    missingId: {
      id = R.id.profileAboutTextTv;
      TextView profileAboutTextTv = rootView.findViewById(id);
      if (profileAboutTextTv == null) {
        break missingId;
      }

      id = R.id.profileAboutTitleTv;
      TextView profileAboutTitleTv = rootView.findViewById(id);
      if (profileAboutTitleTv == null) {
        break missingId;
      }

      id = R.id.profileBadgeTextContainer;
      FrameLayout profileBadgeTextContainer = rootView.findViewById(id);
      if (profileBadgeTextContainer == null) {
        break missingId;
      }

      id = R.id.profileBadgeTextTv;
      TextView profileBadgeTextTv = rootView.findViewById(id);
      if (profileBadgeTextTv == null) {
        break missingId;
      }

      id = R.id.profileLocationTextTv;
      TextView profileLocationTextTv = rootView.findViewById(id);
      if (profileLocationTextTv == null) {
        break missingId;
      }

      id = R.id.profileLocationTitleTv;
      TextView profileLocationTitleTv = rootView.findViewById(id);
      if (profileLocationTitleTv == null) {
        break missingId;
      }

      // The root itself serves as this container. The ID checks do not cover this cast, so a root
      // that is not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout profileMoreInfoContainer = (LinearLayout) rootView;

      id = R.id.profilePaymentTypesTextTv;
      TextView profilePaymentTypesTextTv = rootView.findViewById(id);
      if (profilePaymentTypesTextTv == null) {
        break missingId;
      }

      id = R.id.profilePaymentTypesTitleTv;
      TextView profilePaymentTypesTitleTv = rootView.findViewById(id);
      if (profilePaymentTypesTitleTv == null) {
        break missingId;
      }

      id = R.id.profileProfessionStartTextTv;
      TextView profileProfessionStartTextTv = rootView.findViewById(id);
      if (profileProfessionStartTextTv == null) {
        break missingId;
      }

      id = R.id.profileProfessionStartTitleTv;
      TextView profileProfessionStartTitleTv = rootView.findViewById(id);
      if (profileProfessionStartTitleTv == null) {
        break missingId;
      }

      id = R.id.profileServicesTextTv;
      TextView profileServicesTextTv = rootView.findViewById(id);
      if (profileServicesTextTv == null) {
        break missingId;
      }

      id = R.id.profileServicesTitleTv;
      TextView profileServicesTitleTv = rootView.findViewById(id);
      if (profileServicesTitleTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and profileMoreInfoContainer reference
      // the same LinearLayout.
      return new MoreInfoBinding((LinearLayout) rootView, profileAboutTextTv, profileAboutTitleTv,
          profileBadgeTextContainer, profileBadgeTextTv, profileLocationTextTv,
          profileLocationTitleTv, profileMoreInfoContainer, profilePaymentTypesTextTv,
          profilePaymentTypesTitleTv, profileProfessionStartTextTv, profileProfessionStartTitleTv,
          profileServicesTextTv, profileServicesTitleTv);
    }
    // getResourceName gives the full package:type/entry form of the ID left in id, so the message
    // names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing profileAboutTextTv, for instance, yields the fixed prefix followed by a name
    // ending in id/profileAboutTextTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
