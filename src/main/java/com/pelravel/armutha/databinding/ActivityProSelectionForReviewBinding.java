/*
 * Holds typed references to the views of the screen where a professional is chosen for review.
 * bind looks up the full-screen loading layout, list, button, question text and toolbar by id, and
 * wraps the two included layouts in their own bindings. It throws a NullPointerException naming
 * the first id it cannot find. inflate creates the layout and delegates to bind.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;

/**
 * A view binding is bound to a specific view specified in a layout. It provides direct access to
 * views defined in the layout without the need to perform {@code findViewById}. Use a binding class
 * to ensure that file, type, etc. all match the layout that they are associated with. You can use
 * {@link #getRoot()} to get the root view or get a reference to any view using its @+id.
 */
public final class ActivityProSelectionForReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding over the included full-screen loading layout, created in bind from the view found by
   * its id.
   */
  @NonNull
  public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

  @NonNull
  public final RecyclerView proRv;

  @NonNull
  public final AnimationButton proSelectionButton;

  @NonNull
  public final AppCompatTextView proSelectionQuestion;

  /**
   * Binding over the included toolbar view rather than the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityProSelectionForReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
      @NonNull RecyclerView proRv, @NonNull AnimationButton proSelectionButton,
      @NonNull AppCompatTextView proSelectionQuestion, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
    this.proRv = proRv;
    this.proSelectionButton = proSelectionButton;
    this.proSelectionQuestion = proSelectionQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProSelectionForReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent's layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProSelectionForReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pro_selection_for_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProSelectionForReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.loading_layout_full_screen;
      View loadingLayoutFullScreen = rootView.findViewById(id);
      if (loadingLayoutFullScreen == null) {
        break missingId;
      }
      // Wrapped right after its lookup succeeds, before the remaining views are checked.
      LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loadingLayoutFullScreen);

      id = R.id.proRv;
      RecyclerView proRv = rootView.findViewById(id);
      if (proRv == null) {
        break missingId;
      }

      id = R.id.proSelectionButton;
      AnimationButton proSelectionButton = rootView.findViewById(id);
      if (proSelectionButton == null) {
        break missingId;
      }

      id = R.id.proSelectionQuestion;
      AppCompatTextView proSelectionQuestion = rootView.findViewById(id);
      if (proSelectionQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new ActivityProSelectionForReviewBinding((ConstraintLayout) rootView,
          binding_loadingLayoutFullScreen, proRv, proSelectionButton, proSelectionQuestion,
          binding_toolbar);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
