/*
 * Exposes the widgets of fragment_payment_add_new_card, a card-entry form under a
 * NestedScrollView, as typed final fields. inflate builds the layout and hands its root to bind.
 * bind looks up thirteen ids in turn, casting each result to its AppCompat or ConstraintLayout
 * type. Every field here is a direct view reference, so no nested binding is created. The first
 * absent id stops the sequence and is reported through a NullPointerException carrying its
 * resource name.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentPaymentAddNewCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Labels and edit fields pair up by name, such as cvcText with cvcEditText, but the class does
   * not link them; each is an independent field.
   */
  @NonNull
  public final AppCompatTextView addCreditCardTitle;

  /**
   * Lookups for the other fields always search from rootView, never from this container.
   */
  @NonNull
  public final ConstraintLayout cardDetailInfoContainer;

  @NonNull
  public final AppCompatEditText cardNumberEditText;

  @NonNull
  public final AppCompatImageView creditCardImages;

  @NonNull
  public final AppCompatTextView creditCardNumberText;

  @NonNull
  public final AppCompatEditText cvcEditText;

  @NonNull
  public final AppCompatTextView cvcText;

  @NonNull
  public final AppCompatEditText monthYearLastDateEditText;

  @NonNull
  public final AppCompatTextView monthYearText;

  @NonNull
  public final AppCompatTextView trustText;

  @NonNull
  public final AppCompatTextView trustTitle;

  @NonNull
  public final AppCompatEditText userNameEditText;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Arguments are stored without checks. The non-null guarantee comes from bind, so direct
   * construction must supply real views.
   */
  public FragmentPaymentAddNewCardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView addCreditCardTitle,
      @NonNull ConstraintLayout cardDetailInfoContainer,
      @NonNull AppCompatEditText cardNumberEditText,
      @NonNull AppCompatImageView creditCardImages,
      @NonNull AppCompatTextView creditCardNumberText,
      @NonNull AppCompatEditText cvcEditText,
      @NonNull AppCompatTextView cvcText,
      @NonNull AppCompatEditText monthYearLastDateEditText,
      @NonNull AppCompatTextView monthYearText,
      @NonNull AppCompatTextView trustText,
      @NonNull AppCompatTextView trustTitle,
      @NonNull AppCompatEditText userNameEditText,
      @NonNull AppCompatTextView userNameText) {
    this.rootView = rootView;
    this.addCreditCardTitle = addCreditCardTitle;
    this.cardDetailInfoContainer = cardDetailInfoContainer;
    this.cardNumberEditText = cardNumberEditText;
    this.creditCardImages = creditCardImages;
    this.creditCardNumberText = creditCardNumberText;
    this.cvcEditText = cvcEditText;
    this.cvcText = cvcText;
    this.monthYearLastDateEditText = monthYearLastDateEditText;
    this.monthYearText = monthYearText;
    this.trustText = trustText;
    this.trustTitle = trustTitle;
    this.userNameEditText = userNameEditText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the branch below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentAddNewCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id pointing at the view just missed.
    missingId: {
      id = R.id.addCreditCardTitle;
      // Each cast is unchecked: a view with the right id but another class throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView addCreditCardTitle = (AppCompatTextView) rootView.findViewById(id);
      if (addCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.cardDetailInfoContainer;
      ConstraintLayout cardDetailInfoContainer = (ConstraintLayout) rootView.findViewById(id);
      if (cardDetailInfoContainer == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      AppCompatEditText cardNumberEditText = (AppCompatEditText) rootView.findViewById(id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.creditCardImages;
      AppCompatImageView creditCardImages = (AppCompatImageView) rootView.findViewById(id);
      if (creditCardImages == null) {
        break missingId;
      }

      id = R.id.creditCardNumberText;
      AppCompatTextView creditCardNumberText = (AppCompatTextView) rootView.findViewById(id);
      if (creditCardNumberText == null) {
        break missingId;
      }

      id = R.id.cvcEditText;
      AppCompatEditText cvcEditText = (AppCompatEditText) rootView.findViewById(id);
      if (cvcEditText == null) {
        break missingId;
      }

      id = R.id.cvcText;
      AppCompatTextView cvcText = (AppCompatTextView) rootView.findViewById(id);
      if (cvcText == null) {
        break missingId;
      }

      // monthYearLastDateEditText is checked after cvcText, so if both are absent the message
      // names cvcText.
      id = R.id.monthYearLastDateEditText;
      AppCompatEditText monthYearLastDateEditText = (AppCompatEditText) rootView.findViewById(id);
      if (monthYearLastDateEditText == null) {
        break missingId;
      }

      id = R.id.monthYearText;
      AppCompatTextView monthYearText = (AppCompatTextView) rootView.findViewById(id);
      if (monthYearText == null) {
        break missingId;
      }

      id = R.id.trustText;
      AppCompatTextView trustText = (AppCompatTextView) rootView.findViewById(id);
      if (trustText == null) {
        break missingId;
      }

      id = R.id.trustTitle;
      AppCompatTextView trustTitle = (AppCompatTextView) rootView.findViewById(id);
      if (trustTitle == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      AppCompatEditText userNameEditText = (AppCompatEditText) rootView.findViewById(id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      AppCompatTextView userNameText = (AppCompatTextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The arguments follow constructor order,
      // which is alphabetical by field name.
      return new FragmentPaymentAddNewCardBinding((NestedScrollView) rootView, addCreditCardTitle,
          cardDetailInfoContainer, cardNumberEditText, creditCardImages, creditCardNumberText,
          cvcEditText, cvcText, monthYearLastDateEditText, monthYearText, trustText, trustTitle,
          userNameEditText, userNameText);
    }
    // For example, if only userNameText is absent, twelve lookups pass and the message ends in
    // id/userNameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
