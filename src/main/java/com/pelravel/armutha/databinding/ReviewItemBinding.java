/*
 * Binds the review-item layout, whose views are added straight into a caller-supplied parent
 * instead of under their own root. inflate therefore always needs a parent, attaches into it and
 * binds that parent, so rootView is the container, not a view this layout creates. bind then
 * resolves the date, name, comment text and rating bar by id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView profileFirstCommentDateTv;

  @NonNull
  public final TextView profileFirstCommentNameTv;

  @NonNull
  public final TextView profileFirstCommentTv;

  @NonNull
  public final RatingBar profileRatingBar;

  public ReviewItemBinding(@NonNull View rootView, @NonNull TextView profileFirstCommentDateTv,
      @NonNull TextView profileFirstCommentNameTv, @NonNull TextView profileFirstCommentTv,
      @NonNull RatingBar profileRatingBar) {
    this.rootView = rootView;
    this.profileFirstCommentDateTv = profileFirstCommentDateTv;
    this.profileFirstCommentNameTv = profileFirstCommentNameTv;
    this.profileFirstCommentTv = profileFirstCommentTv;
    this.profileRatingBar = profileRatingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation begins, with a NullPointerException whose message
    // is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated children to parent because parent is
    // non-null.
    inflater.inflate(R.layout.review_item, parent);
    // Lookups search the whole parent tree and take the first match. If parent already holds views
    // with these ids, those earlier views may be bound instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileFirstCommentDateTv;
      TextView profileFirstCommentDateTv = rootView.findViewById(id);
      if (profileFirstCommentDateTv == null) {
        break missingId;
      }

      id = R.id.profileFirstCommentNameTv;
      TextView profileFirstCommentNameTv = rootView.findViewById(id);
      if (profileFirstCommentNameTv == null) {
        break missingId;
      }

      id = R.id.profileFirstCommentTv;
      TextView profileFirstCommentTv = rootView.findViewById(id);
      if (profileFirstCommentTv == null) {
        break missingId;
      }

      id = R.id.profileRatingBar;
      RatingBar profileRatingBar = rootView.findViewById(id);
      if (profileRatingBar == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any container type works as the root.
      return new ReviewItemBinding(rootView, profileFirstCommentDateTv, profileFirstCommentNameTv,
          profileFirstCommentTv, profileRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
