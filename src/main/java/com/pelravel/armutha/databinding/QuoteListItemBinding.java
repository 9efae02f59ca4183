/*
 * Wraps the quote_list_item layout, a ConstraintLayout row with text views for comment, currency,
 * price, name, rating and last message, a notification badge, a message icon inside a frame, a
 * CircleImageView thumbnail and a rating bar. The inflate overloads create the layout detached,
 * attach it only on request, and pass its root to bind. bind looks up each child in a fixed order
 * and stops at the first one missing, throwing NullPointerException with that view's resource
 * name. The root itself serves as both rootView and quoteListContainer.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class QuoteListItemBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; bind fills it with the same object as
   * quoteListContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final FrameLayout lastMessageContainer;

  @NonNull
  public final AppCompatImageView lastMessageIcon;

  @NonNull
  public final AppCompatTextView lastMessageText;

  @NonNull
  public final AppCompatTextView notificationBadge;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView proNameText;

  @NonNull
  public final CircleImageView profileThumbnail;

  /**
   * Same object as rootView: bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout quoteListContainer;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * Stores the given views as they are; callers that skip bind must supply views that really
   * belong to this layout.
   */
  public QuoteListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView currencyText,
      @NonNull FrameLayout lastMessageContainer, @NonNull AppCompatImageView lastMessageIcon,
      @NonNull AppCompatTextView lastMessageText, @NonNull AppCompatTextView notificationBadge,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView proNameText,
      @NonNull CircleImageView profileThumbnail,
      @NonNull ConstraintLayout quoteListContainer, @NonNull AppCompatRatingBar ratingBar,
      @NonNull LinearLayout ratingContainer, @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.currencyText = currencyText;
    this.lastMessageContainer = lastMessageContainer;
    this.lastMessageIcon = lastMessageIcon;
    this.lastMessageText = lastMessageText;
    this.notificationBadge = notificationBadge;
    this.priceText = priceText;
    this.proNameText = proNameText;
    this.profileThumbnail = profileThumbnail;
    this.quoteListContainer = quoteListContainer;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent, so the views get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row's root instead of parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.quote_list_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order. If, for example, both priceText and ratingText are absent,
      // the error names only priceText, because the search stops at the first missing view.
      id = R.id.commentText;
      AppCompatTextView commentText = (AppCompatTextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.currencyText;
      AppCompatTextView currencyText = (AppCompatTextView) rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      // Fetched as a FrameLayout; a view of another type with this id would throw
      // ClassCastException, not the missing-view error.
      id = R.id.lastMessageContainer;
      FrameLayout lastMessageContainer = (FrameLayout) rootView.findViewById(id);
      if (lastMessageContainer == null) {
        break missingId;
      }

      id = R.id.lastMessageIcon;
      AppCompatImageView lastMessageIcon = (AppCompatImageView) rootView.findViewById(id);
      if (lastMessageIcon == null) {
        break missingId;
      }

      id = R.id.lastMessageText;
      AppCompatTextView lastMessageText = (AppCompatTextView) rootView.findViewById(id);
      if (lastMessageText == null) {
        break missingId;
      }

      // Every child is required: a layout without the badge fails here, and the later views are
      // never searched.
      id = R.id.notificationBadge;
      AppCompatTextView notificationBadge = (AppCompatTextView) rootView.findViewById(id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = (AppCompatTextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.proNameText;
      AppCompatTextView proNameText = (AppCompatTextView) rootView.findViewById(id);
      if (proNameText == null) {
        break missingId;
      }

      // The thumbnail type is CircleImageView from the hdodenhof circleimageview library, so the
      // layout's view with this id must be that class.
      id = R.id.profileThumbnail;
      CircleImageView profileThumbnail = (CircleImageView) rootView.findViewById(id);
      if (profileThumbnail == null) {
        break missingId;
      }

      // No lookup takes place here, so id keeps the previous value, and this step can never be the
      // one an error reports.
      ConstraintLayout quoteListContainer = (ConstraintLayout) rootView;

      // Assigning id before each search lets the shared throw below name the view that just
      // failed.
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = (LinearLayout) rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = (AppCompatTextView) rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      // The root is cast a second time here; a bind call on a root that is not a ConstraintLayout
      // would already have failed at the earlier cast.
      return new QuoteListItemBinding((ConstraintLayout) rootView, commentText, currencyText,
          lastMessageContainer, lastMessageIcon, lastMessageText, notificationBadge, priceText,
          proNameText, profileThumbnail, quoteListContainer, ratingBar, ratingContainer,
          ratingText);
    }
    // Converts the failed numeric id to its resource name, so the message reads as the view's
    // declared id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
