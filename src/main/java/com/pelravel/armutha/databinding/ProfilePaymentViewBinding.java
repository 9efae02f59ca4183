/*
 * Binds the profile_payment_view layout into typed references: two text views, an arrow image, a
 * divider view, a RecyclerView and a container ConstraintLayout, alongside the root. inflate
 * inflates the layout and delegates to bind. bind looks up all six fields by id, the container
 * included, and constructs the binding only after every lookup returns a view. This class sets no
 * adapter or layout manager on the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ProfilePaymentViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addCreditCardText;

  @NonNull
  public final View creditCardGrayLine;

  @NonNull
  public final AppCompatTextView creditCardHeaderText;

  @NonNull
  public final AppCompatImageView creditCardRightArrow;

  @NonNull
  public final RecyclerView creditCardsRv;

  @NonNull
  public final ConstraintLayout profilePaymentContainer;

  /**
   * Assigns each view as given, with no checks. Any caller other than bind must supply non-null
   * views in the alphabetical order the parameters follow.
   */
  public ProfilePaymentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addCreditCardText, @NonNull View creditCardGrayLine,
      @NonNull AppCompatTextView creditCardHeaderText,
      @NonNull AppCompatImageView creditCardRightArrow, @NonNull RecyclerView creditCardsRv,
      @NonNull ConstraintLayout profilePaymentContainer) {
    this.rootView = rootView;
    this.addCreditCardText = addCreditCardText;
    this.creditCardGrayLine = creditCardGrayLine;
    this.creditCardHeaderText = creditCardHeaderText;
    this.creditCardRightArrow = creditCardRightArrow;
    this.creditCardsRv = creditCardsRv;
    this.profilePaymentContainer = profilePaymentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePaymentViewBinding bind(@NonNull View rootView) {
    // @formatter:off
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addCreditCardText;
      AppCompatTextView addCreditCardText = (AppCompatTextView) rootView.findViewById(id);
      if (addCreditCardText == null) {
        break missingId;
      }

      id = R.id.creditCardGrayLine;
      View creditCardGrayLine = rootView.findViewById(id);
      if (creditCardGrayLine == null) {
        break missingId;
      }

      id = R.id.creditCardHeaderText;
      AppCompatTextView creditCardHeaderText = (AppCompatTextView) rootView.findViewById(id);
      if (creditCardHeaderText == null) {
        break missingId;
      }

      id = R.id.creditCardRightArrow;
      AppCompatImageView creditCardRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (creditCardRightArrow == null) {
        break missingId;
      }

      id = R.id.creditCardsRv;
      // The cast ties this field to the androidx RecyclerView. A different widget under this id
      // throws ClassCastException instead of being reported missing.
      RecyclerView creditCardsRv = (RecyclerView) rootView.findViewById(id);
      if (creditCardsRv == null) {
        break missingId;
      }

      id = R.id.profilePaymentContainer;
      // profilePaymentContainer is looked up by id rather than taken from the root.
      // View.findViewById also checks the view it is called on, so the lookup succeeds whether the
      // root or a descendant carries this id.
      ConstraintLayout profilePaymentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (profilePaymentContainer == null) {
        break missingId;
      }

      // rootView is always the view passed in, while profilePaymentContainer is whatever view the
      // lookup above returned.
      return new ProfilePaymentViewBinding((ConstraintLayout) rootView, addCreditCardText,
          creditCardGrayLine, creditCardHeaderText, creditCardRightArrow, creditCardsRv,
          profilePaymentContainer);
    }
    // For example, if creditCardsRv is absent, the four earlier lookups succeed and id is
    // R.id.creditCardsRv. The profilePaymentContainer lookup is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
