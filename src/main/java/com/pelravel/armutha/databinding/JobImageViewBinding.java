/*
 * Binds the job image view layout, which holds an image, a delete button overlaid on it, and an
 * inner RelativeLayout, all under a RelativeLayout root. The inflate methods inflate the layout
 * and pass its root to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class JobImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteJobImageButton;

  @NonNull
  public final ImageView jobImage;

  /**
   * findViewById checks the view it is called on before its descendants, so if the root itself
   * carries this id, this field and rootView refer to the same view.
   */
  @NonNull
  public final RelativeLayout jobImageLayout;

  public JobImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteJobImageButton, @NonNull ImageView jobImage,
      @NonNull RelativeLayout jobImageLayout) {
    this.rootView = rootView;
    this.deleteJobImageButton = deleteJobImageButton;
    this.jobImage = jobImage;
    this.jobImageLayout = jobImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params, and
    // addView below adds it only on request.
    View root = inflater.inflate(R.layout.job_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Looking up the delete button first means it is the id reported whenever it is missing,
      // whatever else is absent.
      id = R.id.deleteJobImageButton;
      ImageView deleteJobImageButton = (ImageView) rootView.findViewById(id);
      if (deleteJobImageButton == null) {
        break missingId;
      }

      id = R.id.jobImage;
      ImageView jobImage = (ImageView) rootView.findViewById(id);
      if (jobImage == null) {
        break missingId;
      }

      id = R.id.jobImageLayout;
      RelativeLayout jobImageLayout = (RelativeLayout) rootView.findViewById(id);
      if (jobImageLayout == null) {
        break missingId;
      }

      // The cast fixes the root type to RelativeLayout, matching the return type of getRoot.
      return new JobImageViewBinding((RelativeLayout) rootView, deleteJobImageButton, jobImage,
          jobImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
