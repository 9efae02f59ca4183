/*
 * Binds a row holding a single circular image view inside a RelativeLayout root. It can inflate
 * the row, optionally attaching it to a parent, or bind an existing row. The image must be present
 * with its id or bind throws.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCircularImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circularImage;

  public RowCircularImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circularImage) {
    this.rootView = rootView;
    this.circularImage = circularImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCircularImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCircularImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_circular_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCircularImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports circularImage.
      id = R.id.circularImage;
      CircleImageView circularImage = rootView.findViewById(id);
      if (circularImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new RowCircularImageBinding((RelativeLayout) rootView, circularImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
