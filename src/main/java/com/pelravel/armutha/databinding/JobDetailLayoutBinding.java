/*
 * Binds the job detail layout, which holds a service name text plus calendar, location and status
 * rows, each made of an image and a text, along with two constraint barriers, all under a
 * ConstraintLayout root. inflate produces the root and hands it to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks the nine children up in a fixed order and throws
 * on the first missing id, so a binding exists only when every view is present. The barriers are
 * helper views that position their siblings, and bind requires them exactly like the visible
 * views.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class JobDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View, so findViewById can locate it, and a missing barrier
   * fails bind just as a missing text would.
   */
  @NonNull
  public final Barrier calendarBarrier;

  @NonNull
  public final AppCompatImageView calendarImage;

  @NonNull
  public final AppCompatTextView calendarText;

  @NonNull
  public final Barrier locationBarrier;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView serviceNameText;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView statusText;

  public JobDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier calendarBarrier, @NonNull AppCompatImageView calendarImage,
      @NonNull AppCompatTextView calendarText, @NonNull Barrier locationBarrier,
      @NonNull AppCompatImageView locationImage, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView serviceNameText, @NonNull AppCompatImageView statusImage,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.calendarBarrier = calendarBarrier;
    this.calendarImage = calendarImage;
    this.calendarText = calendarText;
    this.locationBarrier = locationBarrier;
    this.locationImage = locationImage;
    this.locationText = locationText;
    this.serviceNameText = serviceNameText;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; whether it joins parent depends only on
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.job_detail_layout, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The check order decides which id the error names when several are missing. With both
      // calendarImage and statusText absent, the block is left at the calendarImage check, so the
      // message names calendarImage.
      id = R.id.calendarBarrier;
      Barrier calendarBarrier = (Barrier) rootView.findViewById(id);
      if (calendarBarrier == null) {
        break missingId;
      }

      id = R.id.calendarImage;
      AppCompatImageView calendarImage = (AppCompatImageView) rootView.findViewById(id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.calendarText;
      AppCompatTextView calendarText = (AppCompatTextView) rootView.findViewById(id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.locationBarrier;
      Barrier locationBarrier = (Barrier) rootView.findViewById(id);
      if (locationBarrier == null) {
        break missingId;
      }

      id = R.id.locationImage;
      AppCompatImageView locationImage = (AppCompatImageView) rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = (AppCompatTextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.serviceNameText;
      AppCompatTextView serviceNameText = (AppCompatTextView) rootView.findViewById(id);
      if (serviceNameText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      AppCompatImageView statusImage = (AppCompatImageView) rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = (AppCompatTextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast of rootView requires a ConstraintLayout root; a root of another type throws
      // ClassCastException here even when all nine children were found.
      return new JobDetailLayoutBinding((ConstraintLayout) rootView, calendarBarrier, calendarImage,
          calendarText, locationBarrier, locationImage, locationText, serviceNameText, statusImage,
          statusText);
    }
    // id still holds the value assigned just before the failed check, because every lookup first
    // stores its id in that shared variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
