/*
 * Binds the profile verification layout, a LinearLayout root that holds seven LinearLayout
 * containers, each found by its own ID. inflate() creates the root without attaching it, adds it
 * to the parent only when asked, and always finishes through bind(). bind() checks the containers
 * one after another and throws a NullPointerException naming the first missing ID. The root is
 * also exposed as profileVerificationLl, so callers get two fields for one view.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class VerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileVerificationCheckContainer;

  @NonNull
  public final LinearLayout profileVerificationCreditCardContainer;

  @NonNull
  public final LinearLayout profileVerificationEmailContainer;

  @NonNull
  public final LinearLayout profileVerificationFacebookContainer;

  @NonNull
  public final LinearLayout profileVerificationHomeAddressContainer;

  /**
   * Refers to the root view itself rather than a child, so it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout profileVerificationLl;

  @NonNull
  public final LinearLayout profileVerificationPhoneContainer;

  @NonNull
  public final LinearLayout profileVerificationSecScrContainer;

  public VerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileVerificationCheckContainer,
      @NonNull LinearLayout profileVerificationCreditCardContainer,
      @NonNull LinearLayout profileVerificationEmailContainer,
      @NonNull LinearLayout profileVerificationFacebookContainer,
      @NonNull LinearLayout profileVerificationHomeAddressContainer,
      @NonNull LinearLayout profileVerificationLl,
      @NonNull LinearLayout profileVerificationPhoneContainer,
      @NonNull LinearLayout profileVerificationSecScrContainer) {
    this.rootView = rootView;
    this.profileVerificationCheckContainer = profileVerificationCheckContainer;
    this.profileVerificationCreditCardContainer = profileVerificationCreditCardContainer;
    this.profileVerificationEmailContainer = profileVerificationEmailContainer;
    this.profileVerificationFacebookContainer = profileVerificationFacebookContainer;
    this.profileVerificationHomeAddressContainer = profileVerificationHomeAddressContainer;
    this.profileVerificationLl = profileVerificationLl;
    this.profileVerificationPhoneContainer = profileVerificationPhoneContainer;
    this.profileVerificationSecScrContainer = profileVerificationSecScrContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, and addView below does that step instead; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both the email and
    // phone containers are missing, the message names only the email container's ID, because the
    // phone lookup is never reached.
    missingId: {
      id = R.id.profileVerificationCheckContainer;
      LinearLayout profileVerificationCheckContainer = rootView.findViewById(id);
      if (profileVerificationCheckContainer == null) {
        break missingId;
      }

      id = R.id.profileVerificationCreditCardContainer;
      LinearLayout profileVerificationCreditCardContainer = rootView.findViewById(id);
      if (profileVerificationCreditCardContainer == null) {
        break missingId;
      }

      id = R.id.profileVerificationEmailContainer;
      LinearLayout profileVerificationEmailContainer = rootView.findViewById(id);
      if (profileVerificationEmailContainer == null) {
        break missingId;
      }

      id = R.id.profileVerificationFacebookContainer;
      LinearLayout profileVerificationFacebookContainer = rootView.findViewById(id);
      if (profileVerificationFacebookContainer == null) {
        break missingId;
      }

      id = R.id.profileVerificationHomeAddressContainer;
      LinearLayout profileVerificationHomeAddressContainer = rootView.findViewById(id);
      if (profileVerificationHomeAddressContainer == null) {
        break missingId;
      }

      // No ID lookup or null check is done for this field; the root is cast directly. A root that
      // is not a LinearLayout throws ClassCastException here, and this happens only after the
      // first five containers were found.
      LinearLayout profileVerificationLl = (LinearLayout) rootView;

      id = R.id.profileVerificationPhoneContainer;
      LinearLayout profileVerificationPhoneContainer = rootView.findViewById(id);
      if (profileVerificationPhoneContainer == null) {
        break missingId;
      }

      id = R.id.profileVerificationSecScrContainer;
      LinearLayout profileVerificationSecScrContainer = rootView.findViewById(id);
      if (profileVerificationSecScrContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView; this succeeds whenever the cast for
      // profileVerificationLl above already succeeded.
      return new VerificationBinding((LinearLayout) rootView, profileVerificationCheckContainer,
          profileVerificationCreditCardContainer, profileVerificationEmailContainer,
          profileVerificationFacebookContainer, profileVerificationHomeAddressContainer,
          profileVerificationLl, profileVerificationPhoneContainer,
          profileVerificationSecScrContainer);
    }
    // Reached only through a break, with id still holding the container ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
