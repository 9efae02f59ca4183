/*
 * Binds the pro_profile_customer_reviews layout: a ConstraintLayout root with two summary texts, a
 * see-all text, and five ProgressBars each paired with a count text, one pair per star level from
 * 1 to 5. Both inflate overloads end in bind. bind resolves all thirteen children in a fixed order
 * and throws with the resource name of the first one not found. The binding only stores
 * references; filling the bars and counts is left to the caller.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ProProfileCustomerReviewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView profileAvgRatingTv;

  @NonNull
  public final AppCompatTextView profileCommentCountTv;

  /**
   * Each star level from 1 to 5 has a ProgressBar field here and a matching textNStarCount field
   * below, so code updating one level must touch both fields with the same number.
   */
  @NonNull
  public final ProgressBar profileRating1Star;

  @NonNull
  public final ProgressBar profileRating2Star;

  @NonNull
  public final ProgressBar profileRating3Star;

  @NonNull
  public final ProgressBar profileRating4Star;

  @NonNull
  public final ProgressBar profileRating5Star;

  @NonNull
  public final AppCompatTextView profileSeeAllReviewsTv;

  @NonNull
  public final AppCompatTextView text1StarCount;

  @NonNull
  public final AppCompatTextView text2StarCount;

  @NonNull
  public final AppCompatTextView text3StarCount;

  @NonNull
  public final AppCompatTextView text4StarCount;

  @NonNull
  public final AppCompatTextView text5StarCount;

  /**
   * Argument order matches the lookup order in bind, with the root first; a direct caller swapping
   * two bars of the same type would compile but bind the wrong star level.
   */
  public ProProfileCustomerReviewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView profileAvgRatingTv, @NonNull AppCompatTextView profileCommentCountTv, @NonNull ProgressBar profileRating1Star, @NonNull ProgressBar profileRating2Star, @NonNull ProgressBar profileRating3Star, @NonNull ProgressBar profileRating4Star, @NonNull ProgressBar profileRating5Star, @NonNull AppCompatTextView profileSeeAllReviewsTv, @NonNull AppCompatTextView text1StarCount, @NonNull AppCompatTextView text2StarCount, @NonNull AppCompatTextView text3StarCount, @NonNull AppCompatTextView text4StarCount, @NonNull AppCompatTextView text5StarCount) {
    this.rootView = rootView;
    this.profileAvgRatingTv = profileAvgRatingTv;
    this.profileCommentCountTv = profileCommentCountTv;
    this.profileRating1Star = profileRating1Star;
    this.profileRating2Star = profileRating2Star;
    this.profileRating3Star = profileRating3Star;
    this.profileRating4Star = profileRating4Star;
    this.profileRating5Star = profileRating5Star;
    this.profileSeeAllReviewsTv = profileSeeAllReviewsTv;
    this.text1StarCount = text1StarCount;
    this.text2StarCount = text2StarCount;
    this.text3StarCount = text3StarCount;
    this.text4StarCount = text4StarCount;
    this.text5StarCount = text5StarCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProProfileCustomerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProProfileCustomerReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root, which bind casts to
    // ConstraintLayout; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.pro_profile_customer_reviews, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProProfileCustomerReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are stored in id just before each lookup, so after a break id is the first absent one.
    // For example, with text3StarCount and text5StarCount both absent, the error names
    // text3StarCount.
    missingId: {
      id = R.id.profileAvgRatingTv;
      AppCompatTextView profileAvgRatingTv = rootView.findViewById(id);
      if (profileAvgRatingTv == null) {
        break missingId;
      }

      id = R.id.profileCommentCountTv;
      AppCompatTextView profileCommentCountTv = rootView.findViewById(id);
      if (profileCommentCountTv == null) {
        break missingId;
      }

      // The five bar lookups run in ascending star order, 1 through 5.
      id = R.id.profileRating1Star;
      ProgressBar profileRating1Star = rootView.findViewById(id);
      if (profileRating1Star == null) {
        break missingId;
      }

      id = R.id.profileRating2Star;
      ProgressBar profileRating2Star = rootView.findViewById(id);
      if (profileRating2Star == null) {
        break missingId;
      }

      id = R.id.profileRating3Star;
      ProgressBar profileRating3Star = rootView.findViewById(id);
      if (profileRating3Star == null) {
        break missingId;
      }

      id = R.id.profileRating4Star;
      ProgressBar profileRating4Star = rootView.findViewById(id);
      if (profileRating4Star == null) {
        break missingId;
      }

      id = R.id.profileRating5Star;
      ProgressBar profileRating5Star = rootView.findViewById(id);
      if (profileRating5Star == null) {
        break missingId;
      }

      id = R.id.profileSeeAllReviewsTv;
      AppCompatTextView profileSeeAllReviewsTv = rootView.findViewById(id);
      if (profileSeeAllReviewsTv == null) {
        break missingId;
      }

      // Count texts are checked after every bar and after profileSeeAllReviewsTv, so an absent bar
      // is reported ahead of an absent count text.
      id = R.id.text1StarCount;
      AppCompatTextView text1StarCount = rootView.findViewById(id);
      if (text1StarCount == null) {
        break missingId;
      }

      id = R.id.text2StarCount;
      AppCompatTextView text2StarCount = rootView.findViewById(id);
      if (text2StarCount == null) {
        break missingId;
      }

      id = R.id.text3StarCount;
      AppCompatTextView text3StarCount = rootView.findViewById(id);
      if (text3StarCount == null) {
        break missingId;
      }

      id = R.id.text4StarCount;
      AppCompatTextView text4StarCount = rootView.findViewById(id);
      if (text4StarCount == null) {
        break missingId;
      }

      id = R.id.text5StarCount;
      AppCompatTextView text5StarCount = rootView.findViewById(id);
      if (text5StarCount == null) {
        break missingId;
      }

      // Reached only when all thirteen children are found; the cast also requires the root to be a
      // ConstraintLayout.
      return new ProProfileCustomerReviewsBinding((ConstraintLayout) rootView, profileAvgRatingTv, profileCommentCountTv, profileRating1Star, profileRating2Star, profileRating3Star, profileRating4Star, profileRating5Star, profileSeeAllReviewsTv, text1StarCount, text2StarCount, text3StarCount, text4StarCount, text5StarCount);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
