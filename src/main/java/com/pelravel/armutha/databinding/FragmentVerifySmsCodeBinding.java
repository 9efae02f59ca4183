/*
 * Holds references to the fragment_verify_sms_code layout: a ConstraintLayout root, four
 * AppCompatTextViews, a LinearLayout and a PinEntryEditText from an external library. inflate
 * inflates the layout and passes its root to bind. bind finds the six children in a fixed order
 * and builds the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent id. None of the children is an include, so no nested bindings are
 * involved.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pelravel.armutha.R;

public final class FragmentVerifySmsCodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changePhoneTextView;

  @NonNull
  public final AppCompatTextView countDown;

  @NonNull
  public final AppCompatTextView enterSmsCodeTextView;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  @NonNull
  public final AppCompatTextView phoneNumberTextView;

  /**
   * Its type comes from com.alimuzaffar.lib.pin. If the view under this id is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinEntryEditText pinEntry;

  /**
   * Assigns the fields without validation; bind is the entry point that guarantees they are all
   * non-null.
   */
  public FragmentVerifySmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changePhoneTextView, @NonNull AppCompatTextView countDown,
      @NonNull AppCompatTextView enterSmsCodeTextView,
      @NonNull LinearLayout phoneNumberContainer, @NonNull AppCompatTextView phoneNumberTextView,
      @NonNull PinEntryEditText pinEntry) {
    this.rootView = rootView;
    this.changePhoneTextView = changePhoneTextView;
    this.countDown = countDown;
    this.enterSmsCodeTextView = enterSmsCodeTextView;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberTextView = phoneNumberTextView;
    this.pinEntry = pinEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the result is unattached and has no container to resolve its root
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by hand below, so a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifySmsCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so at a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.changePhoneTextView;
      AppCompatTextView changePhoneTextView = rootView.findViewById(id);
      if (changePhoneTextView == null) {
        break missingId;
      }

      id = R.id.countDown;
      AppCompatTextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.enterSmsCodeTextView;
      AppCompatTextView enterSmsCodeTextView = rootView.findViewById(id);
      if (enterSmsCodeTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      // findViewById searches the whole subtree of the root, so this container can sit at any
      // depth.
      LinearLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      AppCompatTextView phoneNumberTextView = rootView.findViewById(id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.pinEntry;
      // This is the last check, so a missing pinEntry is reported only after the other five were
      // found.
      PinEntryEditText pinEntry = rootView.findViewById(id);
      if (pinEntry == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentVerifySmsCodeBinding((ConstraintLayout) rootView, changePhoneTextView,
          countDown, enterSmsCodeTextView, phoneNumberContainer, phoneNumberTextView, pinEntry);
    }
    // Example: if countDown is absent, id holds R.id.countDown, and the exception message is the
    // prefix plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
