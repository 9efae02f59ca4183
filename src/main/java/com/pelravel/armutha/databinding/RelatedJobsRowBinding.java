/*
 * Wraps one related-jobs row, a text item and a next image, inside a ConstraintLayout root.
 * Callers can inflate the row, optionally attaching it to a parent, or bind an existing row view.
 * Either way both children must exist with their ids or bind throws.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class RelatedJobsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final AppCompatTextView textViewItem;

  public RelatedJobsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView nextImage, @NonNull AppCompatTextView textViewItem) {
    this.rootView = rootView;
    this.nextImage = nextImage;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedJobsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedJobsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so here parent supplies only layout params. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.related_jobs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedJobsRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first miss breaks out with its id still set for the error
    // message.
    missingId: {
      id = R.id.nextImage;
      AppCompatImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      AppCompatTextView textViewItem = rootView.findViewById(id);
      if (textViewItem == null) {
        break missingId;
      }

      // Casting the root means a row whose outermost view is not a ConstraintLayout throws
      // ClassCastException here.
      return new RelatedJobsRowBinding((ConstraintLayout) rootView, nextImage, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
