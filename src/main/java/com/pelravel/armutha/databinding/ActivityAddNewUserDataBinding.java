/*
 * Typed view references for the add-new-user-data screen's layout. Both inflate overloads end in
 * bind, which looks up the five child views by id and throws if any is absent. A binding object
 * therefore exists only when every field is non-null. The root is cast to RelativeLayout, so the
 * layout's root must be one.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityAddNewUserDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AnimationButton continueButton;

  @NonNull
  public final BasicSnackbar newDataSnackbar;

  @NonNull
  public final ProgressBar progressBarLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActivityAddNewUserDataBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container, @NonNull AnimationButton continueButton, @NonNull BasicSnackbar newDataSnackbar, @NonNull ProgressBar progressBarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.continueButton = continueButton;
    this.newDataSnackbar = newDataSnackbar;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params written on the root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the root view itself is returned
    // and then added by hand.
    View root = inflater.inflate(R.layout.activity_add_new_user_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewUserDataBinding bind(@NonNull View rootView) {
    // Holds the id of the last view looked up, so after a break it names the one that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null, and falling past the block is the only
    // path to the exception below.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AnimationButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.newDataSnackbar;
      BasicSnackbar newDataSnackbar = rootView.findViewById(id);
      if (newDataSnackbar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      ProgressBar progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityAddNewUserDataBinding((RelativeLayout) rootView, container, continueButton, newDataSnackbar, progressBarLayout, toolbar);
    }
    // getResourceName gives the package-qualified name, such as "<package>:id/toolbar", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
