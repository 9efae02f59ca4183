/*
 * Binds a call-to-action card with a continue button, two price texts and a layout guideline.
 * inflate creates the card and passes its root to bind. bind looks up four children by ID in a
 * fixed order and builds the binding only when all are found. Fields are final and set once.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.core.widgets.CTAButton;

public final class BncCtaCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup returns a typed CTAButton, so the layout's view with this ID must be a CTAButton or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CTAButton continueButton;

  /**
   * Guideline is an invisible positioning helper of ConstraintLayout, exposed so callers can read
   * or move it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView startingPrice;

  public BncCtaCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CTAButton continueButton, @NonNull Guideline guideline1,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView startingPrice) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.guideline1 = guideline1;
    this.price = price;
    this.startingPrice = startingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BncCtaCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BncCtaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView below attaches on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bnc_cta_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BncCtaCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run continueButton, guideline1, price, startingPrice; if both price texts are
    // missing, the error names price because it is tried first.
    missingId: {
      id = R.id.continueButton;
      CTAButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.startingPrice;
      AppCompatTextView startingPrice = rootView.findViewById(id);
      if (startingPrice == null) {
        break missingId;
      }

      return new BncCtaCardViewBinding((ConstraintLayout) rootView, continueButton, guideline1,
          price, startingPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
