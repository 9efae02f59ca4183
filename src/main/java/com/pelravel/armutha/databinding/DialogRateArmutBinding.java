/*
 * Wraps the rate dialog layout in an object that holds its root plus one final field per child
 * view, so callers reach each view without repeated lookups. Either inflate method inflates
 * R.layout.dialog_rate_armut without attaching it, optionally adds it to the given parent, and
 * then hands the root to bind. bind looks up each child by id and builds the instance only when
 * every lookup succeeds. If a view is missing, bind throws a NullPointerException naming that
 * resource, so a layout edit that drops or renames an id fails at bind time rather than at first
 * use of the view.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class DialogRateArmutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatImageView closeImageButton;

  @NonNull
  public final ConstraintLayout dialogMainLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final AppCompatCheckBox reviewToggle;

  @NonNull
  public final LinearLayout reviewToggleLayout;

  @NonNull
  public final TextView reviewToggleTitle;

  /**
   * Looked up under the id write_review_layout, the only id in this class whose resource name
   * differs from its field name.
   */
  @NonNull
  public final LinearLayout writeReviewLayout;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees each one is
   * non-null.
   */
  public DialogRateArmutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull AppCompatImageView closeImageButton,
      @NonNull ConstraintLayout dialogMainLayout, @NonNull TextView dialogTitle,
      @NonNull AppCompatImageView icon, @NonNull Button negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull LinearLayout progressBarLayout,
      @NonNull AppCompatCheckBox reviewToggle, @NonNull LinearLayout reviewToggleLayout,
      @NonNull TextView reviewToggleTitle, @NonNull LinearLayout writeReviewLayout) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.closeImageButton = closeImageButton;
    this.dialogMainLayout = dialogMainLayout;
    this.dialogTitle = dialogTitle;
    this.icon = icon;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.progressBarLayout = progressBarLayout;
    this.reviewToggle = reviewToggle;
    this.reviewToggleLayout = reviewToggleLayout;
    this.reviewToggleTitle = reviewToggleTitle;
    this.writeReviewLayout = writeReviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateArmutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached for the caller to place, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateArmutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is always false, so the inflater returns
    // the layout's own root rather than the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_rate_armut, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateArmutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the labeled block the error
    // can name the first view that was not found.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return inside it means every
    // view was found.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      AppCompatImageView closeImageButton = rootView.findViewById(id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.dialogMainLayout;
      ConstraintLayout dialogMainLayout = rootView.findViewById(id);
      if (dialogMainLayout == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.reviewToggle;
      AppCompatCheckBox reviewToggle = rootView.findViewById(id);
      if (reviewToggle == null) {
        break missingId;
      }

      id = R.id.reviewToggleLayout;
      LinearLayout reviewToggleLayout = rootView.findViewById(id);
      if (reviewToggleLayout == null) {
        break missingId;
      }

      id = R.id.reviewToggleTitle;
      TextView reviewToggleTitle = rootView.findViewById(id);
      if (reviewToggleTitle == null) {
        break missingId;
      }

      id = R.id.write_review_layout;
      LinearLayout writeReviewLayout = rootView.findViewById(id);
      if (writeReviewLayout == null) {
        break missingId;
      }

      // The cast is unchecked at compile time and succeeds only when the passed root really is a
      // RelativeLayout.
      return new DialogRateArmutBinding((RelativeLayout) rootView, buttonsLayout, closeImageButton,
          dialogMainLayout, dialogTitle, icon, negativeButton, positiveButton, progressBarLayout,
          reviewToggle, reviewToggleLayout, reviewToggleTitle, writeReviewLayout);
    }
    // getResourceName turns the numeric id into its full name; a missing icon, for example, gives
    // a message ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups stop at the first missing id, only one missing view is reported even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
