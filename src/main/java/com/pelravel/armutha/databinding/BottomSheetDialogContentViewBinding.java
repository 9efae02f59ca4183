/*
 * Binds a contact sheet with a call container and a message container. inflate creates the sheet
 * and hands its root to bind. bind finds both containers by ID and casts the root to LinearLayout,
 * and the binding exists only when both are found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class BottomSheetDialogContentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout callParentContainer;

  @NonNull
  public final LinearLayout messageParentContainer;

  public BottomSheetDialogContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callParentContainer, @NonNull LinearLayout messageParentContainer) {
    this.rootView = rootView;
    this.callParentContainer = callParentContainer;
    this.messageParentContainer = messageParentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is in no hierarchy, so the caller must add it somewhere, such as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView attaches on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogContentViewBinding bind(@NonNull View rootView) {
    int id;
    // The call container is looked up before the message container, so when both are missing the
    // error names callParentContainer.
    missingId: {
      id = R.id.callParentContainer;
      LinearLayout callParentContainer = rootView.findViewById(id);
      if (callParentContainer == null) {
        break missingId;
      }

      id = R.id.messageParentContainer;
      LinearLayout messageParentContainer = rootView.findViewById(id);
      if (messageParentContainer == null) {
        break missingId;
      }

      return new BottomSheetDialogContentViewBinding((LinearLayout) rootView, callParentContainer,
          messageParentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
