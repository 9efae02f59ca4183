/*
 * Binds the need_phone_verify layout, a ConstraintLayout holding a title, a message and an
 * AnimationButton, to final fields. inflate builds the tree and passes its root to bind. bind
 * finds each child by ID and throws a NullPointerException naming the first one missing; otherwise
 * it constructs the binding. rootView and needPhoneVerifyLayout both hold the same root.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;

public final class NeedPhoneVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout needPhoneVerifyLayout;

  @NonNull
  public final TextView phoneVerificationMessage;

  @NonNull
  public final TextView phoneVerificationTitleTv;

  @NonNull
  public final AnimationButton verifyPhoneButton;

  /**
   * Stores the views as given; it performs no lookups, so only bind checks that each exists.
   */
  public NeedPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout needPhoneVerifyLayout, @NonNull TextView phoneVerificationMessage,
      @NonNull TextView phoneVerificationTitleTv, @NonNull AnimationButton verifyPhoneButton) {
    this.rootView = rootView;
    this.needPhoneVerifyLayout = needPhoneVerifyLayout;
    this.phoneVerificationMessage = phoneVerificationMessage;
    this.phoneVerificationTitleTv = phoneVerificationTitleTv;
    this.verifyPhoneButton = verifyPhoneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when a parent is
    // given; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.need_phone_verify, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedPhoneVerifyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Because this cast runs before any lookup, a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout needPhoneVerifyLayout = (ConstraintLayout) rootView;

      id = R.id.phoneVerificationMessage;
      TextView phoneVerificationMessage = rootView.findViewById(id);
      if (phoneVerificationMessage == null) {
        break missingId;
      }

      id = R.id.phoneVerificationTitleTv;
      TextView phoneVerificationTitleTv = rootView.findViewById(id);
      if (phoneVerificationTitleTv == null) {
        break missingId;
      }

      // Checked last, so the button is reported missing only when the message and title were both
      // found.
      id = R.id.verifyPhoneButton;
      AnimationButton verifyPhoneButton = rootView.findViewById(id);
      if (verifyPhoneButton == null) {
        break missingId;
      }

      return new NeedPhoneVerifyBinding((ConstraintLayout) rootView, needPhoneVerifyLayout,
          phoneVerificationMessage, phoneVerificationTitleTv, verifyPhoneButton);
    }
    // If phoneVerificationTitleTv is absent, id is R.id.phoneVerificationTitleTv when the block
    // breaks, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
