/*
 * Binds an attachment picker sheet with three option rows for gallery, location and photo. inflate
 * creates the sheet and passes its root to bind. bind finds the three rows by ID and casts the
 * root to ConstraintLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class BottomSheetDialogAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPhoto;

  public BottomSheetDialogAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutGallery, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutPhoto) {
    this.rootView = rootView;
    this.layoutGallery = layoutGallery;
    this.layoutLocation = layoutLocation;
    this.layoutPhoto = layoutPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes from the file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView attaches on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Rows are looked up as gallery, location, photo; for example, if location and photo are both
    // absent, the error names layoutLocation.
    missingId: {
      id = R.id.layoutGallery;
      LinearLayout layoutGallery = rootView.findViewById(id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      LinearLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new BottomSheetDialogAttachmentBinding((ConstraintLayout) rootView, layoutGallery,
          layoutLocation, layoutPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
