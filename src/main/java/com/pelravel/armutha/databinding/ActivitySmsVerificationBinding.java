/*
 * Binds the SMS verification layout: a ConstraintLayout root containing a BasicSnackbar, an
 * included toolbar, an AnimationButton and a FrameLayout. bind finds each child by ID in a fixed
 * order, wrapping the toolbar in ToolbarBinding, and throws a NullPointerException naming the
 * first absent ID. inflate only creates the tree and calls bind.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivitySmsVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AnimationButton verificationContinueButton;

  /**
   * Held as a plain FrameLayout, so whatever is placed inside it at runtime is not tracked by this
   * binding; only the container itself is resolved.
   */
  @NonNull
  public final FrameLayout verificationFragmentContainer;

  public ActivitySmsVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull BasicSnackbar customSnackbar, @NonNull ToolbarBinding toolbar, @NonNull AnimationButton verificationContinueButton, @NonNull FrameLayout verificationFragmentContainer) {
    this.rootView = rootView;
    this.customSnackbar = customSnackbar;
    this.toolbar = toolbar;
    this.verificationContinueButton = verificationContinueButton;
    this.verificationFragmentContainer = verificationFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whatever attachToParent is, so lookups search only
    // this layout's subtree, not the parent's other children.
    return bind(root);
  }

  @NonNull
  public static ActivitySmsVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's root view is wrapped here, after the snackbar and before the continue
      // button, so a missing toolbar is reported before either later view is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.verificationContinueButton;
      AnimationButton verificationContinueButton = rootView.findViewById(id);
      if (verificationContinueButton == null) {
        break missingId;
      }

      id = R.id.verificationFragmentContainer;
      FrameLayout verificationFragmentContainer = rootView.findViewById(id);
      if (verificationFragmentContainer == null) {
        break missingId;
      }

      return new ActivitySmsVerificationBinding((ConstraintLayout) rootView, customSnackbar, binding_toolbar, verificationContinueButton, verificationFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
