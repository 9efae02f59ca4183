/*
 * Holds direct references to the views of the terms and conditions dialog layout. inflate builds
 * the tree from R.layout.dialog_terms_conditions, may add it to a parent, and passes the root to
 * bind; bind resolves each identified child by id and either returns a fully populated instance or
 * throws NullPointerException naming the first id it could not find. The root must be a
 * LinearLayout, and the final fields keep every reference fixed once built.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class DialogTermsConditionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxRoot;

  @NonNull
  public final AppCompatTextView dialogMessageTv;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  @NonNull
  public final LinearLayout errorMessageContainer;

  @NonNull
  public final AppCompatButton positiveBtn;

  @NonNull
  public final AppCompatCheckBox termsConditionsCb;

  @NonNull
  public final AppCompatTextView termsConditionsTv;

  /**
   * Assigns arguments as given with no null checks; only bind guarantees non-null values.
   */
  public DialogTermsConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxRoot, @NonNull AppCompatTextView dialogMessageTv,
      @NonNull AppCompatTextView dialogTitleTv, @NonNull LinearLayout errorMessageContainer,
      @NonNull AppCompatButton positiveBtn, @NonNull AppCompatCheckBox termsConditionsCb,
      @NonNull AppCompatTextView termsConditionsTv) {
    this.rootView = rootView;
    this.checkBoxRoot = checkBoxRoot;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogTitleTv = dialogTitleTv;
    this.errorMessageContainer = errorMessageContainer;
    this.positiveBtn = positiveBtn;
    this.termsConditionsCb = termsConditionsCb;
    this.termsConditionsTv = termsConditionsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the inflater returns the layout root; a parent, if given, only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_terms_conditions, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsConditionsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing id; a view present
    // under an id but of the wrong class instead throws ClassCastException at its cast.
    missingId: {
      id = R.id.checkBoxRoot;
      LinearLayout checkBoxRoot = (LinearLayout) rootView.findViewById(id);
      if (checkBoxRoot == null) {
        break missingId;
      }

      id = R.id.dialogMessageTv;
      AppCompatTextView dialogMessageTv = (AppCompatTextView) rootView.findViewById(id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = (AppCompatTextView) rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.errorMessageContainer;
      LinearLayout errorMessageContainer = (LinearLayout) rootView.findViewById(id);
      if (errorMessageContainer == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      AppCompatButton positiveBtn = (AppCompatButton) rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.termsConditionsCb;
      AppCompatCheckBox termsConditionsCb = (AppCompatCheckBox) rootView.findViewById(id);
      if (termsConditionsCb == null) {
        break missingId;
      }

      id = R.id.termsConditionsTv;
      AppCompatTextView termsConditionsTv = (AppCompatTextView) rootView.findViewById(id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven child lookups succeed.
      return new DialogTermsConditionsBinding((LinearLayout) rootView, checkBoxRoot,
          dialogMessageTv, dialogTitleTv, errorMessageContainer, positiveBtn,
          termsConditionsCb, termsConditionsTv);
    }
    // The resource name comes in package:type/entry form, so the message names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
