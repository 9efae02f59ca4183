/*
 * Binds the item_job_history_pro layout, whose ConstraintLayout root holds ten required children:
 * image views, text views, a rating bar, a button and a plain View. One inflate overload delegates
 * to the other, which inflates the layout and hands the root to bind. bind looks the children up
 * one by one in a fixed order and stops at the first one missing. The binding keeps no state of
 * its own apart from these final references.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemJobHistoryProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View historyProgress;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Typed as the CircleImageView class from the hdodenhof circleimageview library, so the layout
   * must use that class for this id.
   */
  @NonNull
  public final CircleImageView proImg;

  @NonNull
  public final AppCompatTextView proNameTv;

  @NonNull
  public final RatingBar proRatingBar;

  @NonNull
  public final AppCompatTextView proRatingCountTv;

  @NonNull
  public final AppCompatTextView proRatingTv;

  @NonNull
  public final AppCompatButton reviewBtn;

  @NonNull
  public final AppCompatTextView seeProfileTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Takes its eleven arguments in the same order bind resolves them; the root comes first and is
   * not looked up.
   */
  public ItemJobHistoryProBinding(@NonNull ConstraintLayout rootView, @NonNull View historyProgress, @NonNull AppCompatImageView img, @NonNull CircleImageView proImg, @NonNull AppCompatTextView proNameTv, @NonNull RatingBar proRatingBar, @NonNull AppCompatTextView proRatingCountTv, @NonNull AppCompatTextView proRatingTv, @NonNull AppCompatButton reviewBtn, @NonNull AppCompatTextView seeProfileTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.historyProgress = historyProgress;
    this.img = img;
    this.proImg = proImg;
    this.proNameTv = proNameTv;
    this.proRatingBar = proRatingBar;
    this.proRatingCountTv = proRatingCountTv;
    this.proRatingTv = proRatingTv;
    this.reviewBtn = reviewBtn;
    this.seeProfileTv = seeProfileTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobHistoryProBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps whatever layout params
    // inflation gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobHistoryProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs; with attach set to true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_job_history_pro, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobHistoryProBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, from historyProgress through titleTv. If both img and
    // titleTv were absent, the exception would name img, because it is checked first.
    missingId: {
      id = R.id.historyProgress;
      View historyProgress = rootView.findViewById(id);
      if (historyProgress == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.proImg;
      // The assignment target type implies a cast; if the view under proImg is not a
      // CircleImageView, a ClassCastException is thrown rather than the missing-view error.
      CircleImageView proImg = rootView.findViewById(id);
      if (proImg == null) {
        break missingId;
      }

      id = R.id.proNameTv;
      AppCompatTextView proNameTv = rootView.findViewById(id);
      if (proNameTv == null) {
        break missingId;
      }

      id = R.id.proRatingBar;
      RatingBar proRatingBar = rootView.findViewById(id);
      if (proRatingBar == null) {
        break missingId;
      }

      id = R.id.proRatingCountTv;
      AppCompatTextView proRatingCountTv = rootView.findViewById(id);
      if (proRatingCountTv == null) {
        break missingId;
      }

      id = R.id.proRatingTv;
      AppCompatTextView proRatingTv = rootView.findViewById(id);
      if (proRatingTv == null) {
        break missingId;
      }

      id = R.id.reviewBtn;
      AppCompatButton reviewBtn = rootView.findViewById(id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.seeProfileTv;
      AppCompatTextView seeProfileTv = rootView.findViewById(id);
      if (seeProfileTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must also be a ConstraintLayout for
      // the cast to pass.
      return new ItemJobHistoryProBinding((ConstraintLayout) rootView, historyProgress, img, proImg, proNameTv, proRatingBar, proRatingCountTv, proRatingTv, reviewBtn, seeProfileTv, titleTv);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
