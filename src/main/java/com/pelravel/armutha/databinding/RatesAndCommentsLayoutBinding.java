/*
 * Holds direct references to the views of the rates-and-comments layout: a title, user name,
 * comment text, status and date labels, a rating bar and a plain view. Callers either inflate the
 * layout through an inflate method or pass an already inflated tree to bind. bind looks up each
 * child by id and fails fast if any is absent. The references are final, so a binding stays tied
 * to the tree it was built from.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class RatesAndCommentsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentDateText;

  @NonNull
  public final AppCompatTextView commentStatusText;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView ratesCommentsTitle;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatRatingBar userRatingBar;

  @NonNull
  public final View view;

  /**
   * Stores views already resolved by bind; nothing is looked up or checked here, so direct callers
   * must pass matching views.
   */
  public RatesAndCommentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentDateText, @NonNull AppCompatTextView commentStatusText,
      @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView ratesCommentsTitle,
      @NonNull AppCompatTextView userNameText, @NonNull AppCompatRatingBar userRatingBar,
      @NonNull View view) {
    this.rootView = rootView;
    this.commentDateText = commentDateText;
    this.commentStatusText = commentStatusText;
    this.commentText = commentText;
    this.ratesCommentsTitle = ratesCommentsTitle;
    this.userNameText = userNameText;
    this.userRatingBar = userRatingBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesAndCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesAndCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching it; attaching is done separately below. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.rates_and_comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesAndCommentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view, in this order, that was not found.
    missingId: {
      id = R.id.commentDateText;
      AppCompatTextView commentDateText = rootView.findViewById(id);
      if (commentDateText == null) {
        break missingId;
      }

      id = R.id.commentStatusText;
      AppCompatTextView commentStatusText = rootView.findViewById(id);
      if (commentStatusText == null) {
        break missingId;
      }

      id = R.id.commentText;
      AppCompatTextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.ratesCommentsTitle;
      AppCompatTextView ratesCommentsTitle = rootView.findViewById(id);
      if (ratesCommentsTitle == null) {
        break missingId;
      }

      id = R.id.userNameText;
      AppCompatTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userRatingBar;
      AppCompatRatingBar userRatingBar = rootView.findViewById(id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new RatesAndCommentsLayoutBinding((ConstraintLayout) rootView, commentDateText,
          commentStatusText, commentText, ratesCommentsTitle, userNameText, userRatingBar, view);
    }
    // getResourceName turns the int id into its readable resource name for the message, and the
    // failure surfaces as a NullPointerException instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
