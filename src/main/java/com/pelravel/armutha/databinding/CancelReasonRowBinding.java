/*
 * Holds typed references to one cancel-reason row: a radio button, a label and an edit field under
 * a ConstraintLayout root. Both inflate overloads build the row detached, optionally add it to a
 * parent, and then bind it. bind resolves the views in a fixed order and stops at the first
 * missing ID with a NullPointerException that names it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class CancelReasonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton cancelReasonRb;

  @NonNull
  public final AppCompatTextView cancelReasonTv;

  @NonNull
  public final AppCompatEditText reasonAnswerEt;

  public CancelReasonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton cancelReasonRb, @NonNull AppCompatTextView cancelReasonTv,
      @NonNull AppCompatEditText reasonAnswerEt) {
    this.rootView = rootView;
    this.cancelReasonRb = cancelReasonRb;
    this.cancelReasonTv = cancelReasonTv;
    this.reasonAnswerEt = reasonAnswerEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the XML root's layout params are not applied
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.cancel_reason_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, since this call
      // dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReasonRowBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.cancelReasonRb;
      AppCompatRadioButton cancelReasonRb = rootView.findViewById(id);
      if (cancelReasonRb == null) {
        break missingId;
      }

      id = R.id.cancelReasonTv;
      AppCompatTextView cancelReasonTv = rootView.findViewById(id);
      if (cancelReasonTv == null) {
        break missingId;
      }

      id = R.id.reasonAnswerEt;
      AppCompatEditText reasonAnswerEt = rootView.findViewById(id);
      if (reasonAnswerEt == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails with
      // ClassCastException after every lookup has succeeded.
      return new CancelReasonRowBinding((ConstraintLayout) rootView, cancelReasonRb, cancelReasonTv,
          reasonAnswerEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
