/*
 * Binds the fragment_credit_card layout: a ScrollView root holding an icon, three text inputs, two
 * plain TextViews and the included title and subtitle block. The inflate methods build the tree
 * and pass it to bind. bind looks up seven ids in a fixed order and binds the include in the
 * middle of that order. It then builds an instance whose final fields keep these references. A
 * missing id ends in a NullPointerException naming the first one not found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

/**
 * Every view field is public and final; callers read and change the views through them, but cannot
 * swap the references.
 */
public final class FragmentCreditCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView creditCardIcon;

  @NonNull
  public final AppCompatEditText questionEditCVC;

  @NonNull
  public final AppCompatEditText questionEditCreditCard;

  @NonNull
  public final AppCompatEditText questionEditMonthYear;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  /**
   * Typed as a plain TextView, while the inputs are AppCompat widgets. bind casts to exactly these
   * types, so the layout must declare compatible views.
   */
  @NonNull
  public final TextView questionWhyCreditCardText;

  @NonNull
  public final TextView questionWhyCreditCardTitle;

  public FragmentCreditCardBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView creditCardIcon, @NonNull AppCompatEditText questionEditCVC,
      @NonNull AppCompatEditText questionEditCreditCard,
      @NonNull AppCompatEditText questionEditMonthYear,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull TextView questionWhyCreditCardText, @NonNull TextView questionWhyCreditCardTitle) {
    this.rootView = rootView;
    this.creditCardIcon = creditCardIcon;
    this.questionEditCVC = questionEditCVC;
    this.questionEditCreditCard = questionEditCreditCard;
    this.questionEditMonthYear = questionEditMonthYear;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.questionWhyCreditCardText = questionWhyCreditCardText;
    this.questionWhyCreditCardTitle = questionWhyCreditCardTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for the root's layout params; the
    // addView below does the attaching. That call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order sets which id is reported: the icon is checked first, then the three inputs,
      // the include, and the two TextViews.
      id = R.id.creditCardIcon;
      AppCompatImageView creditCardIcon = (AppCompatImageView) rootView.findViewById(id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.questionEditCVC;
      AppCompatEditText questionEditCVC = (AppCompatEditText) rootView.findViewById(id);
      if (questionEditCVC == null) {
        break missingId;
      }

      id = R.id.questionEditCreditCard;
      AppCompatEditText questionEditCreditCard = (AppCompatEditText) rootView.findViewById(id);
      if (questionEditCreditCard == null) {
        break missingId;
      }

      id = R.id.questionEditMonthYear;
      AppCompatEditText questionEditMonthYear = (AppCompatEditText) rootView.findViewById(id);
      if (questionEditMonthYear == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The nested binding is built before the two TextView lookups. Its bind therefore runs, and
      // any exception from it surfaces, even when a later view would have been reported missing.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      id = R.id.questionWhyCreditCardText;
      TextView questionWhyCreditCardText = (TextView) rootView.findViewById(id);
      if (questionWhyCreditCardText == null) {
        break missingId;
      }

      id = R.id.questionWhyCreditCardTitle;
      TextView questionWhyCreditCardTitle = (TextView) rootView.findViewById(id);
      if (questionWhyCreditCardTitle == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all seven lookups pass, so a wrong root type is
      // reported only when every view is present.
      return new FragmentCreditCardBinding((ScrollView) rootView, creditCardIcon, questionEditCVC,
          questionEditCreditCard, questionEditMonthYear, binding_questionTitleAndSubtitle,
          questionWhyCreditCardText, questionWhyCreditCardTitle);
    }
    // The message names the first missing id in lookup order, e.g.
    // "com.pelravel.armutha:id/questionEditCVC".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
