/*
 * Binds the job photo slider layout, which holds a question text and an inner photo container
 * inside a LinearLayout root. The inflate methods inflate the layout and pass the root to bind.
 * bind finds the container and the question by id, in that order, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class JobPhotoSliderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * photoLayout is a LinearLayout found by id. Because findViewById also tests the root itself, it
   * is the same view as rootView if the root carries that id.
   */
  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView question;

  public JobPhotoSliderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout photoLayout,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.photoLayout = photoLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobPhotoSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPhotoSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and the next step adds it to parent only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.job_photo_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPhotoSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The container is checked first, so it is the one named when both views are missing.
      id = R.id.photoLayout;
      LinearLayout photoLayout = (LinearLayout) rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new JobPhotoSliderBinding((LinearLayout) rootView, photoLayout, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
