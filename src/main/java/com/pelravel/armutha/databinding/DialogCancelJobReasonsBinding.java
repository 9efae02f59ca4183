/*
 * Binds the cancel-job-reasons dialog layout: a LinearLayout root with a button container, two
 * buttons, a ProgressBar, a RecyclerView, a close icon and a header text view. Both inflate
 * overloads create the view tree from the layout resource and pass it to bind. bind looks up seven
 * children by ID in a fixed order and returns a binding only once every one is found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class DialogCancelJobReasonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate LinearLayout found by its own ID, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ProgressBar cancelJobReasonsProgress;

  @NonNull
  public final RecyclerView cancelJobReasonsRv;

  @NonNull
  public final AppCompatButton cancelReservationButton;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView headerDialogTv;

  public DialogCancelJobReasonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer, @NonNull AppCompatButton cancelButton, @NonNull ProgressBar cancelJobReasonsProgress, @NonNull RecyclerView cancelJobReasonsRv, @NonNull AppCompatButton cancelReservationButton, @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView headerDialogTv) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.cancelJobReasonsProgress = cancelJobReasonsProgress;
    this.cancelJobReasonsRv = cancelJobReasonsRv;
    this.cancelReservationButton = cancelReservationButton;
    this.closeDialogIv = closeDialogIv;
    this.headerDialogTv = headerDialogTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelJobReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch is skipped and no parent layout params
    // are applied; the returned root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelJobReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_job_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelJobReasonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before findViewById, so a break leaves id at the failing lookup. With
    // seven lookups, a missing headerDialogTv is reported only after the six before it succeed.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelJobReasonsProgress;
      ProgressBar cancelJobReasonsProgress = rootView.findViewById(id);
      if (cancelJobReasonsProgress == null) {
        break missingId;
      }

      id = R.id.cancelJobReasonsRv;
      RecyclerView cancelJobReasonsRv = rootView.findViewById(id);
      if (cancelJobReasonsRv == null) {
        break missingId;
      }

      id = R.id.cancelReservationButton;
      AppCompatButton cancelReservationButton = rootView.findViewById(id);
      if (cancelReservationButton == null) {
        break missingId;
      }

      id = R.id.closeDialogIv;
      AppCompatImageView closeDialogIv = rootView.findViewById(id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.headerDialogTv;
      AppCompatTextView headerDialogTv = rootView.findViewById(id);
      if (headerDialogTv == null) {
        break missingId;
      }

      // Constructor arguments follow the field declaration order, with the root cast to
      // LinearLayout; a root of another type throws ClassCastException here.
      return new DialogCancelJobReasonsBinding((LinearLayout) rootView, buttonContainer, cancelButton, cancelJobReasonsProgress, cancelJobReasonsRv, cancelReservationButton, closeDialogIv, headerDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, it ends in
    // id/closeDialogIv when that view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
