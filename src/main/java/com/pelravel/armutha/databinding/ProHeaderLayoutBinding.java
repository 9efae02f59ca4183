/*
 * Binds the views of the pro_header_layout layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind, which finds each child by id and builds the binding. bind can also be called directly on a
 * tree inflated elsewhere. bind fails fast with a NullPointerException naming the first id it
 * cannot find, so a binding returned by bind has no null field.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor. The class holds no other state and does
 * not look views up again if the tree changes later.
 */
public final class ProHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView callButton;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup by id.
   */
  @NonNull
  public final RelativeLayout headerCl;

  @NonNull
  public final AppCompatImageView quoteBadgeIv;

  @NonNull
  public final TextView quoteCommentCountTv;

  @NonNull
  public final AppCompatTextView quoteNameTv;

  @NonNull
  public final CircleImageView quoteProfileThumbnailIv;

  @NonNull
  public final AppCompatTextView quoteRatingAvgTv;

  @NonNull
  public final RatingBar quoteRatingbar;

  @NonNull
  public final AppCompatTextView quoteTapToSeeTv;

  public ProHeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatImageView callButton, @NonNull RelativeLayout headerCl,
      @NonNull AppCompatImageView quoteBadgeIv, @NonNull TextView quoteCommentCountTv,
      @NonNull AppCompatTextView quoteNameTv, @NonNull CircleImageView quoteProfileThumbnailIv,
      @NonNull AppCompatTextView quoteRatingAvgTv, @NonNull RatingBar quoteRatingbar,
      @NonNull AppCompatTextView quoteTapToSeeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.callButton = callButton;
    this.headerCl = headerCl;
    this.quoteBadgeIv = quoteBadgeIv;
    this.quoteCommentCountTv = quoteCommentCountTv;
    this.quoteNameTv = quoteNameTv;
    this.quoteProfileThumbnailIv = quoteProfileThumbnailIv;
    this.quoteRatingAvgTv = quoteRatingAvgTv;
    this.quoteRatingbar = quoteRatingbar;
    this.quoteTapToSeeTv = quoteTapToSeeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and its layout attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attachment is
    // always false here and is done by hand below, so a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pro_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. Breaking out of this block therefore
    // leaves id holding the first missing view, and the order of lookups decides which name the
    // error reports.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.callButton;
      AppCompatImageView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      // An unchecked cast of the root: a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining children are looked up.
      RelativeLayout headerCl = (RelativeLayout) rootView;

      id = R.id.quote_badge_iv;
      AppCompatImageView quoteBadgeIv = rootView.findViewById(id);
      if (quoteBadgeIv == null) {
        break missingId;
      }

      id = R.id.quote_comment_count_tv;
      TextView quoteCommentCountTv = rootView.findViewById(id);
      if (quoteCommentCountTv == null) {
        break missingId;
      }

      id = R.id.quote_name_tv;
      AppCompatTextView quoteNameTv = rootView.findViewById(id);
      if (quoteNameTv == null) {
        break missingId;
      }

      id = R.id.quote_profile_thumbnail_iv;
      CircleImageView quoteProfileThumbnailIv = rootView.findViewById(id);
      if (quoteProfileThumbnailIv == null) {
        break missingId;
      }

      id = R.id.quote_rating_avg_tv;
      AppCompatTextView quoteRatingAvgTv = rootView.findViewById(id);
      if (quoteRatingAvgTv == null) {
        break missingId;
      }

      id = R.id.quote_ratingbar;
      RatingBar quoteRatingbar = rootView.findViewById(id);
      if (quoteRatingbar == null) {
        break missingId;
      }

      id = R.id.quote_tap_to_see_tv;
      AppCompatTextView quoteTapToSeeTv = rootView.findViewById(id);
      if (quoteTapToSeeTv == null) {
        break missingId;
      }

      return new ProHeaderLayoutBinding((RelativeLayout) rootView, backIv, callButton, headerCl,
          quoteBadgeIv, quoteCommentCountTv, quoteNameTv, quoteProfileThumbnailIv, quoteRatingAvgTv,
          quoteRatingbar, quoteTapToSeeTv);
    }
    // Reached only through a break, never after the return above. It turns the numeric id into its
    // package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
