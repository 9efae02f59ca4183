/*
 * Binds the credit card item, a layout inflated straight into a caller's parent. No separate root
 * is kept: the parent becomes rootView and is searched for the check mark, card icon and value
 * text. Each lookup must succeed in turn, or a NullPointerException naming the first missing id is
 * thrown.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class QuestionCreditCardItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final AppCompatImageView creditCardIcon;

  @NonNull
  public final AppCompatTextView questionItemValue;

  public QuestionCreditCardItemBinding(@NonNull View rootView, @NonNull AppCompatImageView checkMark,
      @NonNull AppCompatImageView creditCardIcon,
      @NonNull AppCompatTextView questionItemValue) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.creditCardIcon = creditCardIcon;
    this.questionItemValue = questionItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's children to parent, which is why bind is then
    // run on parent itself.
    inflater.inflate(R.layout.question_credit_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionCreditCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: checkMark, creditCardIcon, questionItemValue. The first
      // missing one decides the reported id.
      id = R.id.checkMark;
      AppCompatImageView checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.creditCardIcon;
      AppCompatImageView creditCardIcon = rootView.findViewById(id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.questionItemValue;
      AppCompatTextView questionItemValue = rootView.findViewById(id);
      if (questionItemValue == null) {
        break missingId;
      }

      return new QuestionCreditCardItemBinding(rootView, checkMark, creditCardIcon,
          questionItemValue);
    }
    // Turns the failed numeric id into its resource name so the exception names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
