/*
 * Binds a filter sheet with a close control, a filter list and a confirm button. inflate creates
 * the sheet and passes its root to bind. bind finds the three children by ID in order and casts
 * the root to FrameLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class BottomSheetDialogProListFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a text view: the layout's view with this ID must be an AppCompatTextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView closeDialogIv;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final AppCompatButton positiveBtn;

  public BottomSheetDialogProListFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView closeDialogIv, @NonNull RecyclerView filterRecyclerView,
      @NonNull AppCompatButton positiveBtn) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.filterRecyclerView = filterRecyclerView;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogProListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogProListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView attaches on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_pro_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogProListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeDialogIv, filterRecyclerView, positiveBtn, and the first one not found ends
    // the block.
    missingId: {
      id = R.id.closeDialogIv;
      AppCompatTextView closeDialogIv = rootView.findViewById(id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = rootView.findViewById(id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      AppCompatButton positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new BottomSheetDialogProListFilterBinding((FrameLayout) rootView, closeDialogIv,
          filterRecyclerView, positiveBtn);
    }
    // getResourceName gives the package:type/entry form, so a missing button reads as
    // "com.pelravel.armutha:id/positiveBtn" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
