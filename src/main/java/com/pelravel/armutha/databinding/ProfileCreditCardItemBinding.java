/*
 * Holds typed references to the views of the profile_credit_card_item layout: two images, two text
 * views, a plain divider view and the root ConstraintLayout. Both inflate overloads end in bind,
 * and bind can also be called on a view inflated elsewhere. It resolves each child once with
 * findViewById and stores it in a final public field. The root is also exposed as
 * creditCardContainer, so that field and rootView hold the same object.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ProfileCreditCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout creditCardContainer;

  @NonNull
  public final AppCompatImageView creditCardImage;

  @NonNull
  public final AppCompatTextView creditCardNumber;

  @NonNull
  public final AppCompatTextView creditCardText;

  @NonNull
  public final AppCompatImageView deleteCardImage;

  @NonNull
  public final View grayLine;

  public ProfileCreditCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout creditCardContainer, @NonNull AppCompatImageView creditCardImage,
      @NonNull AppCompatTextView creditCardNumber, @NonNull AppCompatTextView creditCardText,
      @NonNull AppCompatImageView deleteCardImage, @NonNull View grayLine) {
    this.rootView = rootView;
    this.creditCardContainer = creditCardContainer;
    this.creditCardImage = creditCardImage;
    this.creditCardNumber = creditCardNumber;
    this.creditCardText = creditCardText;
    this.deleteCardImage = deleteCardImage;
    this.grayLine = grayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens below. A
    // true attachToParent with a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.profile_credit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCreditCardItemBinding bind(@NonNull View rootView) {
    // @formatter:off
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root needs no lookup, so no id is recorded. A root that is not a ConstraintLayout
      // makes this cast throw ClassCastException rather than the missing-view exception.
      ConstraintLayout creditCardContainer = (ConstraintLayout) rootView;

      id = R.id.creditCardImage;
      AppCompatImageView creditCardImage = (AppCompatImageView) rootView.findViewById(id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.creditCardNumber;
      AppCompatTextView creditCardNumber = (AppCompatTextView) rootView.findViewById(id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.creditCardText;
      AppCompatTextView creditCardText = (AppCompatTextView) rootView.findViewById(id);
      if (creditCardText == null) {
        break missingId;
      }

      id = R.id.deleteCardImage;
      AppCompatImageView deleteCardImage = (AppCompatImageView) rootView.findViewById(id);
      if (deleteCardImage == null) {
        break missingId;
      }

      id = R.id.grayLine;
      View grayLine = rootView.findViewById(id);
      if (grayLine == null) {
        break missingId;
      }

      return new ProfileCreditCardItemBinding((ConstraintLayout) rootView, creditCardContainer,
          creditCardImage, creditCardNumber, creditCardText, deleteCardImage, grayLine);
    }
    // For example, if only creditCardNumber is absent, the first check passes and id is left at
    // R.id.creditCardNumber. The message then ends in that resource's full name, in
    // package:id/creditCardNumber form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
