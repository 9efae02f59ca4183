/*
 * Binds the no_jobs layout, a LinearLayout holding an image, a title and a subtitle, to final
 * fields. inflate builds the tree and passes its root to bind, which looks up the three children
 * by ID. The first missing one makes bind throw a NullPointerException naming it. Otherwise the
 * constructor stores all three with the root, which has no second field of its own.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class NoJobsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyDataImage;

  @NonNull
  public final AppCompatTextView emptyDataSubtitle;

  @NonNull
  public final AppCompatTextView emptyDataTitle;

  /**
   * Stores the views as given; only bind checks that each one exists.
   */
  public NoJobsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView emptyDataImage,
      @NonNull AppCompatTextView emptyDataSubtitle, @NonNull AppCompatTextView emptyDataTitle) {
    this.rootView = rootView;
    this.emptyDataImage = emptyDataImage;
    this.emptyDataSubtitle = emptyDataSubtitle;
    this.emptyDataTitle = emptyDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not the parent; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.no_jobs, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoJobsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.emptyDataImage;
      AppCompatImageView emptyDataImage = rootView.findViewById(id);
      if (emptyDataImage == null) {
        break missingId;
      }

      id = R.id.emptyDataSubtitle;
      AppCompatTextView emptyDataSubtitle = rootView.findViewById(id);
      if (emptyDataSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyDataTitle;
      AppCompatTextView emptyDataTitle = rootView.findViewById(id);
      if (emptyDataTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeded, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new NoJobsBinding((LinearLayout) rootView, emptyDataImage, emptyDataSubtitle,
          emptyDataTitle);
    }
    // When only emptyDataTitle is missing, the two earlier lookups pass, id is
    // R.id.emptyDataTitle, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
