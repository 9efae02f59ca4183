/*
 * Binds the reviews summary layout, a LinearLayout holding commenter name, comment text, date and
 * a rating bar. Callers inflate it, with or without attaching to a parent, or bind an existing
 * tree. bind resolves each child by id and stops at the first one missing, and each view is looked
 * up once and kept in a final field.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ReviewsSummaryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView commenterName;

  @NonNull
  public final RatingBar reviewsSummaryRatingBar;

  public ReviewsSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentDate, @NonNull TextView commentTv, @NonNull TextView commenterName,
      @NonNull RatingBar reviewsSummaryRatingBar) {
    this.rootView = rootView;
    this.commentDate = commentDate;
    this.commentTv = commentTv;
    this.commenterName = commenterName;
    this.reviewsSummaryRatingBar = reviewsSummaryRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching. addView below attaches only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.reviews_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.commentDate;
      TextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commenterName;
      TextView commenterName = rootView.findViewById(id);
      if (commenterName == null) {
        break missingId;
      }

      id = R.id.reviewsSummaryRatingBar;
      RatingBar reviewsSummaryRatingBar = rootView.findViewById(id);
      if (reviewsSummaryRatingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ReviewsSummaryLayoutBinding((LinearLayout) rootView, commentDate, commentTv,
          commenterName, reviewsSummaryRatingBar);
    }
    // The message is built from the resource name, so a missing rating bar is reported by its
    // reviewsSummaryRatingBar name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
