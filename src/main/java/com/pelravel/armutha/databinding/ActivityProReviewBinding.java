/*
 * Holds typed references to the views of the pro review screen layout. inflate builds the layout
 * and hands its root to bind, which looks up each required view by id and wraps the toolbar in its
 * own binding. If an id is not found, bind throws a NullPointerException naming it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

/**
 * A view binding is bound to a specific view specified in a layout. It provides direct access to
 * views defined in the layout without the need to perform {@code findViewById}. Use a binding class
 * to ensure that file, type, etc. all match the layout that they are associated with. You can use
 * {@link #getRoot()} to get the root view or get a reference to any view using its @+id.
 */
public final class ActivityProReviewBinding implements ViewBinding {
  /**
   * The layout's root, which is also returned as proReviewConstraint.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final ConstraintLayout proReviewConstraint;

  @NonNull
  public final FrameLayout proReviewContainer;

  @NonNull
  public final AnimationButton proReviewContinueButton;

  @NonNull
  public final LinearLayout proReviewContinueButtonLayout;

  /**
   * Held as its own binding over the included toolbar view, not as a raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityProReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicSnackbar customSnackbar, @NonNull ConstraintLayout proReviewConstraint,
      @NonNull FrameLayout proReviewContainer,
      @NonNull AnimationButton proReviewContinueButton,
      @NonNull LinearLayout proReviewContinueButtonLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customSnackbar = customSnackbar;
    this.proReviewConstraint = proReviewConstraint;
    this.proReviewContainer = proReviewContainer;
    this.proReviewContinueButton = proReviewContinueButton;
    this.proReviewContinueButtonLayout = proReviewContinueButtonLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent's layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the root is added by hand afterwards, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pro_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      // No lookup here: the root itself is this constraint layout, so the cast fails if the
      // layout's root is another type.
      ConstraintLayout proReviewConstraint = (ConstraintLayout) rootView;

      id = R.id.proReviewContainer;
      FrameLayout proReviewContainer = rootView.findViewById(id);
      if (proReviewContainer == null) {
        break missingId;
      }

      id = R.id.proReviewContinueButton;
      AnimationButton proReviewContinueButton = rootView.findViewById(id);
      if (proReviewContinueButton == null) {
        break missingId;
      }

      id = R.id.proReviewContinueButtonLayout;
      LinearLayout proReviewContinueButtonLayout = rootView.findViewById(id);
      if (proReviewContinueButtonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after its view is found, just before the binding is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityProReviewBinding((ConstraintLayout) rootView, customSnackbar,
          proReviewConstraint, proReviewContainer, proReviewContinueButton,
          proReviewContinueButtonLayout, binding_toolbar);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
