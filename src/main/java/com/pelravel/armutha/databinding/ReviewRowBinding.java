/*
 * Binds one review row: commenter name, comment text, date and a rating bar under a
 * ConstraintLayout root. inflate builds the row, optionally adding it to a parent, then hands the
 * root to bind. bind resolves each child by id and throws naming the first one it cannot find.
 * This row uses the same child ids as the reviews summary layout but differs in root type and
 * rating bar id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ReviewRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView commenterName;

  @NonNull
  public final RatingBar reviewRatingBar;

  public ReviewRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentDate,
      @NonNull TextView commentTv, @NonNull TextView commenterName,
      @NonNull RatingBar reviewRatingBar) {
    this.rootView = rootView;
    this.commentDate = commentDate;
    this.commentTv = commentTv;
    this.commenterName = commenterName;
    this.reviewRatingBar = reviewRatingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, and a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: with both commentTv and reviewRatingBar
    // absent, id is R.id.commentTv when the block exits.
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

      id = R.id.reviewRatingBar;
      RatingBar reviewRatingBar = rootView.findViewById(id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ReviewRowBinding((ConstraintLayout) rootView, commentDate, commentTv, commenterName,
          reviewRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
