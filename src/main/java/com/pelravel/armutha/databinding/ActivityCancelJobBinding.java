/*
 * Gives the cancel job screen typed, final references to its views, including the custom
 * AnimationButton and BasicSnackbar widgets. inflate builds the layout and passes its root to
 * bind. bind looks each required id up in a fixed order, wraps the included toolbar in a
 * ToolbarBinding and constructs the object. The first missing id aborts with a
 * NullPointerException naming it, so a returned binding holds a view in every field.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityCancelJobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimationButton cancelJobButton;

  @NonNull
  public final LinearLayout cancelJobButtonLayout;

  @NonNull
  public final AppCompatTextView cancelJobTitle;

  @NonNull
  public final RecyclerView cancelReasonRecyclerview;

  /**
   * Assigned from findViewById as the app's BasicSnackbar type, so a view of another class under
   * that id fails with ClassCastException during bind.
   */
  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatEditText writeReasonEditText;

  public ActivityCancelJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationButton cancelJobButton, @NonNull LinearLayout cancelJobButtonLayout,
      @NonNull AppCompatTextView cancelJobTitle, @NonNull RecyclerView cancelReasonRecyclerview,
      @NonNull BasicSnackbar customSnackbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatEditText writeReasonEditText) {
    this.rootView = rootView;
    this.cancelJobButton = cancelJobButton;
    this.cancelJobButtonLayout = cancelJobButtonLayout;
    this.cancelJobTitle = cancelJobTitle;
    this.cancelReasonRecyclerview = cancelReasonRecyclerview;
    this.customSnackbar = customSnackbar;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.writeReasonEditText = writeReasonEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; placing the root is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, since attaching here would return
    // parent instead of this layout's root; the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_cancel_job, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelJobBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Eight lookups in this order; the first absent id ends the block and skips the constructor.
    missingId: {
      id = R.id.cancelJobButton;
      AnimationButton cancelJobButton = rootView.findViewById(id);
      if (cancelJobButton == null) {
        break missingId;
      }

      id = R.id.cancelJobButtonLayout;
      LinearLayout cancelJobButtonLayout = rootView.findViewById(id);
      if (cancelJobButtonLayout == null) {
        break missingId;
      }

      id = R.id.cancelJobTitle;
      AppCompatTextView cancelJobTitle = rootView.findViewById(id);
      if (cancelJobTitle == null) {
        break missingId;
      }

      id = R.id.cancelReasonRecyclerview;
      RecyclerView cancelReasonRecyclerview = rootView.findViewById(id);
      if (cancelReasonRecyclerview == null) {
        break missingId;
      }

      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own required-view checks on the toolbar include, so a view
      // missing inside it throws from there rather than from this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.writeReasonEditText;
      AppCompatEditText writeReasonEditText = rootView.findViewById(id);
      if (writeReasonEditText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot returns.
      return new ActivityCancelJobBinding((ConstraintLayout) rootView, cancelJobButton,
          cancelJobButtonLayout, cancelJobTitle, cancelReasonRecyclerview, customSnackbar,
          nestedScrollView, binding_toolbar, writeReasonEditText);
    }
    // id still holds the failed lookup, so the message gives its full resource name, for instance
    // that of writeReasonEditText when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
