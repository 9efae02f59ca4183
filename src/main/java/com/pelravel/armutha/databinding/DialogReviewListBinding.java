/*
 * Holds direct references to every identified view of the review list dialog layout, so callers
 * can reach them without repeated lookups. A binding comes either from inflate, which builds the
 * view tree from R.layout.dialog_review_list and may add it to a parent, or from bind, which takes
 * an existing tree. bind resolves each child by resource id and either returns a fully populated
 * instance or throws, so every field is non-null on any instance bind returns. The fields are
 * final, so the references stay fixed for the instance's lifetime, and getRoot exposes the
 * top-level ConstraintLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; all other access goes through the
 * public final view fields.
 */
public final class DialogReviewListBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever view it is given to ConstraintLayout, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout commentCount;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView customerComments;

  @NonNull
  public final ConstraintLayout customerReviews;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast and any
   * view class satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatSpinner dropDownView;

  @NonNull
  public final ConstraintLayout fiveStarRow;

  @NonNull
  public final ConstraintLayout fourStarRow;

  /**
   * Required like the visible views, so removing this Guideline from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout oneStarRow;

  /**
   * One of five ProgressBar fields numbered 1 to 5; each is looked up and stored separately, and
   * no array or index maps a number to its view.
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
  public final AppCompatImageView questionCloseIcon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * The first of these five fields has no number and the rest run 1 to 4, unlike
   * profileRating1Star to profileRating5Star, so the suffixes of the two groups do not line up by
   * value; singleStar to singleStar4 follow the same pattern.
   */
  @NonNull
  public final AppCompatImageView reviewCheck;

  @NonNull
  public final AppCompatImageView reviewCheck1;

  @NonNull
  public final AppCompatImageView reviewCheck2;

  @NonNull
  public final AppCompatImageView reviewCheck3;

  @NonNull
  public final AppCompatImageView reviewCheck4;

  @NonNull
  public final RecyclerView reviewRecycler;

  @NonNull
  public final AppCompatTextView showingReviews;

  @NonNull
  public final AppCompatImageView singleStar;

  @NonNull
  public final AppCompatImageView singleStar1;

  @NonNull
  public final AppCompatImageView singleStar2;

  @NonNull
  public final AppCompatImageView singleStar3;

  @NonNull
  public final AppCompatImageView singleStar4;

  @NonNull
  public final AppCompatTextView text1Star;

  @NonNull
  public final AppCompatTextView text1StarCount;

  @NonNull
  public final AppCompatTextView text2Star;

  @NonNull
  public final AppCompatTextView text2StarCount;

  @NonNull
  public final AppCompatTextView text3Star;

  @NonNull
  public final AppCompatTextView text3StarCount;

  @NonNull
  public final AppCompatTextView text4Star;

  @NonNull
  public final AppCompatTextView text4StarCount;

  @NonNull
  public final AppCompatTextView text5Star;

  @NonNull
  public final AppCompatTextView text5StarCount;

  @NonNull
  public final ConstraintLayout threeStarRow;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView totalReviews;

  @NonNull
  public final ConstraintLayout twoStarRow;

  public DialogReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout commentCount,
      @NonNull AppCompatTextView commentCountText, @NonNull AppCompatTextView customerComments,
      @NonNull ConstraintLayout customerReviews, @NonNull View divider,
      @NonNull AppCompatSpinner dropDownView, @NonNull ConstraintLayout fiveStarRow,
      @NonNull ConstraintLayout fourStarRow, @NonNull Guideline guideline1,
      @NonNull ConstraintLayout oneStarRow, @NonNull ProgressBar profileRating1Star,
      @NonNull ProgressBar profileRating2Star, @NonNull ProgressBar profileRating3Star,
      @NonNull ProgressBar profileRating4Star, @NonNull ProgressBar profileRating5Star,
      @NonNull AppCompatImageView questionCloseIcon, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatImageView reviewCheck,
      @NonNull AppCompatImageView reviewCheck1, @NonNull AppCompatImageView reviewCheck2,
      @NonNull AppCompatImageView reviewCheck3, @NonNull AppCompatImageView reviewCheck4,
      @NonNull RecyclerView reviewRecycler, @NonNull AppCompatTextView showingReviews,
      @NonNull AppCompatImageView singleStar, @NonNull AppCompatImageView singleStar1,
      @NonNull AppCompatImageView singleStar2, @NonNull AppCompatImageView singleStar3,
      @NonNull AppCompatImageView singleStar4, @NonNull AppCompatTextView text1Star,
      @NonNull AppCompatTextView text1StarCount, @NonNull AppCompatTextView text2Star,
      @NonNull AppCompatTextView text2StarCount, @NonNull AppCompatTextView text3Star,
      @NonNull AppCompatTextView text3StarCount, @NonNull AppCompatTextView text4Star,
      @NonNull AppCompatTextView text4StarCount, @NonNull AppCompatTextView text5Star,
      @NonNull AppCompatTextView text5StarCount, @NonNull ConstraintLayout threeStarRow,
      @NonNull AppCompatTextView title, @NonNull LinearLayout toolbar,
      @NonNull AppCompatTextView totalReviews, @NonNull ConstraintLayout twoStarRow) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.commentCount = commentCount;
    this.commentCountText = commentCountText;
    this.customerComments = customerComments;
    this.customerReviews = customerReviews;
    this.divider = divider;
    this.dropDownView = dropDownView;
    this.fiveStarRow = fiveStarRow;
    this.fourStarRow = fourStarRow;
    this.guideline1 = guideline1;
    this.oneStarRow = oneStarRow;
    this.profileRating1Star = profileRating1Star;
    this.profileRating2Star = profileRating2Star;
    this.profileRating3Star = profileRating3Star;
    this.profileRating4Star = profileRating4Star;
    this.profileRating5Star = profileRating5Star;
    this.questionCloseIcon = questionCloseIcon;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.reviewCheck = reviewCheck;
    this.reviewCheck1 = reviewCheck1;
    this.reviewCheck2 = reviewCheck2;
    this.reviewCheck3 = reviewCheck3;
    this.reviewCheck4 = reviewCheck4;
    this.reviewRecycler = reviewRecycler;
    this.showingReviews = showingReviews;
    this.singleStar = singleStar;
    this.singleStar1 = singleStar1;
    this.singleStar2 = singleStar2;
    this.singleStar3 = singleStar3;
    this.singleStar4 = singleStar4;
    this.text1Star = text1Star;
    this.text1StarCount = text1StarCount;
    this.text2Star = text2Star;
    this.text2StarCount = text2StarCount;
    this.text3Star = text3Star;
    this.text3StarCount = text3StarCount;
    this.text4Star = text4Star;
    this.text4StarCount = text4StarCount;
    this.text5Star = text5Star;
    this.text5StarCount = text5StarCount;
    this.threeStarRow = threeStarRow;
    this.title = title;
    this.toolbar = toolbar;
    this.totalReviews = totalReviews;
    this.twoStarRow = twoStarRow;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root gets no
   * parent-derived layout params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; the parent is still passed so the root's layout attributes become LayoutParams of
    // the parent's type.
    View root = inflater.inflate(R.layout.dialog_review_list, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one handed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be a view whose subtree holds every id below; findViewById searches rootView and
   * its descendants, and the final cast also requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static DialogReviewListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path; since id is
    // assigned just before each lookup, it still holds the failing id there. Example: if the
    // layout lacked ratingBar, every lookup through questionCloseIcon succeeds, id becomes
    // R.id.ratingBar, findViewById returns null, and the thrown message ends with that id's
    // resource name.
    missingId: {
      id = R.id.backIcon;
      // A view found under this id but of a different class fails this cast with
      // ClassCastException instead of taking the missing-view path.
      AppCompatImageView backIcon = (AppCompatImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.commentCount;
      LinearLayout commentCount = (LinearLayout) rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      AppCompatTextView commentCountText = (AppCompatTextView) rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.customerComments;
      AppCompatTextView customerComments = (AppCompatTextView) rootView.findViewById(id);
      if (customerComments == null) {
        break missingId;
      }

      id = R.id.customerReviews;
      ConstraintLayout customerReviews = (ConstraintLayout) rootView.findViewById(id);
      if (customerReviews == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed here because the field is declared as View.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      AppCompatSpinner dropDownView = (AppCompatSpinner) rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.fiveStarRow;
      ConstraintLayout fiveStarRow = (ConstraintLayout) rootView.findViewById(id);
      if (fiveStarRow == null) {
        break missingId;
      }

      id = R.id.fourStarRow;
      ConstraintLayout fourStarRow = (ConstraintLayout) rootView.findViewById(id);
      if (fourStarRow == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.oneStarRow;
      ConstraintLayout oneStarRow = (ConstraintLayout) rootView.findViewById(id);
      if (oneStarRow == null) {
        break missingId;
      }

      id = R.id.profileRating1Star;
      ProgressBar profileRating1Star = (ProgressBar) rootView.findViewById(id);
      if (profileRating1Star == null) {
        break missingId;
      }

      id = R.id.profileRating2Star;
      ProgressBar profileRating2Star = (ProgressBar) rootView.findViewById(id);
      if (profileRating2Star == null) {
        break missingId;
      }

      id = R.id.profileRating3Star;
      ProgressBar profileRating3Star = (ProgressBar) rootView.findViewById(id);
      if (profileRating3Star == null) {
        break missingId;
      }

      id = R.id.profileRating4Star;
      ProgressBar profileRating4Star = (ProgressBar) rootView.findViewById(id);
      if (profileRating4Star == null) {
        break missingId;
      }

      id = R.id.profileRating5Star;
      ProgressBar profileRating5Star = (ProgressBar) rootView.findViewById(id);
      if (profileRating5Star == null) {
        break missingId;
      }

      id = R.id.questionCloseIcon;
      AppCompatImageView questionCloseIcon = (AppCompatImageView) rootView.findViewById(id);
      if (questionCloseIcon == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = (AppCompatTextView) rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCheck;
      AppCompatImageView reviewCheck = (AppCompatImageView) rootView.findViewById(id);
      if (reviewCheck == null) {
        break missingId;
      }

      id = R.id.reviewCheck1;
      AppCompatImageView reviewCheck1 = (AppCompatImageView) rootView.findViewById(id);
      if (reviewCheck1 == null) {
        break missingId;
      }

      id = R.id.reviewCheck2;
      AppCompatImageView reviewCheck2 = (AppCompatImageView) rootView.findViewById(id);
      if (reviewCheck2 == null) {
        break missingId;
      }

      id = R.id.reviewCheck3;
      AppCompatImageView reviewCheck3 = (AppCompatImageView) rootView.findViewById(id);
      if (reviewCheck3 == null) {
        break missingId;
      }

      id = R.id.reviewCheck4;
      AppCompatImageView reviewCheck4 = (AppCompatImageView) rootView.findViewById(id);
      if (reviewCheck4 == null) {
        break missingId;
      }

      id = R.id.reviewRecycler;
      RecyclerView reviewRecycler = (RecyclerView) rootView.findViewById(id);
      if (reviewRecycler == null) {
        break missingId;
      }

      id = R.id.showingReviews;
      AppCompatTextView showingReviews = (AppCompatTextView) rootView.findViewById(id);
      if (showingReviews == null) {
        break missingId;
      }

      id = R.id.singleStar;
      AppCompatImageView singleStar = (AppCompatImageView) rootView.findViewById(id);
      if (singleStar == null) {
        break missingId;
      }

      id = R.id.singleStar1;
      AppCompatImageView singleStar1 = (AppCompatImageView) rootView.findViewById(id);
      if (singleStar1 == null) {
        break missingId;
      }

      id = R.id.singleStar2;
      AppCompatImageView singleStar2 = (AppCompatImageView) rootView.findViewById(id);
      if (singleStar2 == null) {
        break missingId;
      }

      id = R.id.singleStar3;
      AppCompatImageView singleStar3 = (AppCompatImageView) rootView.findViewById(id);
      if (singleStar3 == null) {
        break missingId;
      }

      id = R.id.singleStar4;
      AppCompatImageView singleStar4 = (AppCompatImageView) rootView.findViewById(id);
      if (singleStar4 == null) {
        break missingId;
      }

      id = R.id.text1Star;
      AppCompatTextView text1Star = (AppCompatTextView) rootView.findViewById(id);
      if (text1Star == null) {
        break missingId;
      }

      id = R.id.text1StarCount;
      AppCompatTextView text1StarCount = (AppCompatTextView) rootView.findViewById(id);
      if (text1StarCount == null) {
        break missingId;
      }

      id = R.id.text2Star;
      AppCompatTextView text2Star = (AppCompatTextView) rootView.findViewById(id);
      if (text2Star == null) {
        break missingId;
      }

      id = R.id.text2StarCount;
      AppCompatTextView text2StarCount = (AppCompatTextView) rootView.findViewById(id);
      if (text2StarCount == null) {
        break missingId;
      }

      id = R.id.text3Star;
      AppCompatTextView text3Star = (AppCompatTextView) rootView.findViewById(id);
      if (text3Star == null) {
        break missingId;
      }

      id = R.id.text3StarCount;
      AppCompatTextView text3StarCount = (AppCompatTextView) rootView.findViewById(id);
      if (text3StarCount == null) {
        break missingId;
      }

      id = R.id.text4Star;
      AppCompatTextView text4Star = (AppCompatTextView) rootView.findViewById(id);
      if (text4Star == null) {
        break missingId;
      }

      id = R.id.text4StarCount;
      AppCompatTextView text4StarCount = (AppCompatTextView) rootView.findViewById(id);
      if (text4StarCount == null) {
        break missingId;
      }

      id = R.id.text5Star;
      AppCompatTextView text5Star = (AppCompatTextView) rootView.findViewById(id);
      if (text5Star == null) {
        break missingId;
      }

      id = R.id.text5StarCount;
      AppCompatTextView text5StarCount = (AppCompatTextView) rootView.findViewById(id);
      if (text5StarCount == null) {
        break missingId;
      }

      id = R.id.threeStarRow;
      ConstraintLayout threeStarRow = (ConstraintLayout) rootView.findViewById(id);
      if (threeStarRow == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalReviews;
      AppCompatTextView totalReviews = (AppCompatTextView) rootView.findViewById(id);
      if (totalReviews == null) {
        break missingId;
      }

      id = R.id.twoStarRow;
      ConstraintLayout twoStarRow = (ConstraintLayout) rootView.findViewById(id);
      if (twoStarRow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the instance is complete; the
      // cast of rootView to ConstraintLayout happens only here, after all child lookups.
      return new DialogReviewListBinding((ConstraintLayout) rootView, backIcon, commentCount,
          commentCountText, customerComments, customerReviews, divider, dropDownView,
          fiveStarRow, fourStarRow, guideline1, oneStarRow, profileRating1Star,
          profileRating2Star, profileRating3Star, profileRating4Star, profileRating5Star,
          questionCloseIcon, ratingBar, ratingText, reviewCheck, reviewCheck1, reviewCheck2,
          reviewCheck3, reviewCheck4, reviewRecycler, showingReviews, singleStar, singleStar1,
          singleStar2, singleStar3, singleStar4, text1Star, text1StarCount, text2Star,
          text2StarCount, text3Star, text3StarCount, text4Star, text4StarCount, text5Star,
          text5StarCount, threeStarRow, title, toolbar, totalReviews, twoStarRow);
    }
    // getResourceName gives the full package:type/entry form, such as package:id/ratingBar, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; when the layout and these fields disagree, the caller gets this
    // exception unless it catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
