/*
 * Gives typed access to the four text views of the question_subscription_item layout: discount,
 * info, price and value. inflate adds the layout's views directly into the given parent and binds
 * that parent, so getRoot returns the caller's container. bind resolves the four views in a fixed
 * order and stops at the first one missing, throwing NullPointerException with that view's
 * resource name. Callers that already hold an inflated view can call bind on it directly.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class QuestionSubscriptionItemBinding implements ViewBinding {
  /**
   * Set to the view given to bind; after inflate that is the parent the views were added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView discountValue;

  @NonNull
  public final AppCompatTextView questionInfoTv;

  @NonNull
  public final AppCompatTextView questionItemPrice;

  @NonNull
  public final AppCompatTextView questionItemValue;

  public QuestionSubscriptionItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView discountValue, @NonNull AppCompatTextView questionInfoTv,
      @NonNull AppCompatTextView questionItemPrice,
      @NonNull AppCompatTextView questionItemValue) {
    this.rootView = rootView;
    this.discountValue = discountValue;
    this.questionInfoTv = questionInfoTv;
    this.questionItemPrice = questionItemPrice;
    this.questionItemValue = questionItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // The return value of this two-argument inflate is dropped, because the views now live in
    // parent and are found by searching it.
    inflater.inflate(R.layout.question_subscription_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionSubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in order: discount, info, price, value. If both price and value are
      // missing, the error names only questionItemPrice, since the search stops at the first gap.
      id = R.id.discountValue;
      AppCompatTextView discountValue = (AppCompatTextView) rootView.findViewById(id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.questionInfoTv;
      AppCompatTextView questionInfoTv = (AppCompatTextView) rootView.findViewById(id);
      if (questionInfoTv == null) {
        break missingId;
      }

      // Each step overwrites id first, so the catch-all below always reports the lookup that just
      // failed.
      id = R.id.questionItemPrice;
      AppCompatTextView questionItemPrice = (AppCompatTextView) rootView.findViewById(id);
      if (questionItemPrice == null) {
        break missingId;
      }

      id = R.id.questionItemValue;
      AppCompatTextView questionItemValue = (AppCompatTextView) rootView.findViewById(id);
      if (questionItemValue == null) {
        break missingId;
      }

      return new QuestionSubscriptionItemBinding(rootView, discountValue, questionInfoTv,
          questionItemPrice, questionItemValue);
    }
    // Resolves the numeric id to its resource name for the message; an id unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
