/*
 * Binds the cancel-job-warning dialog layout: a LinearLayout root with two buttons, a
 * RecyclerView, two image views, title and message text views and a ProgressBar. inflate turns the
 * layout resource into views and hands the root to bind, which resolves eight children by ID in a
 * fixed order and constructs the binding once all are found. When one is absent, the labeled block
 * is left early and the remaining lookups are skipped. Only the first missing ID therefore appears
 * in the thrown NullPointerException.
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

public final class DialogCancelJobWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelReservationBtn;

  @NonNull
  public final RecyclerView cancellationFeeRv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView dialogIv;

  @NonNull
  public final AppCompatTextView dialogMessageTv;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  @NonNull
  public final ProgressBar jobWarningProgress;

  @NonNull
  public final AppCompatButton updateReservationBtn;

  /**
   * Stores the root and the eight child references. The nullness annotations are not checked here;
   * bind ensures them by throwing before it reaches this constructor.
   */
  public DialogCancelJobWarningBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelReservationBtn, @NonNull RecyclerView cancellationFeeRv, @NonNull AppCompatImageView closeIv, @NonNull AppCompatImageView dialogIv, @NonNull AppCompatTextView dialogMessageTv, @NonNull AppCompatTextView dialogTitleTv, @NonNull ProgressBar jobWarningProgress, @NonNull AppCompatButton updateReservationBtn) {
    this.rootView = rootView;
    this.cancelReservationBtn = cancelReservationBtn;
    this.cancellationFeeRv = cancellationFeeRv;
    this.closeIv = closeIv;
    this.dialogIv = dialogIv;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogTitleTv = dialogTitleTv;
    this.jobWarningProgress = jobWarningProgress;
    this.updateReservationBtn = updateReservationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelJobWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelJobWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root. Attaching is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_job_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelJobWarningBinding bind(@NonNull View rootView) {
    int id;
    // The block label and the later String local share the name missingId. Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.cancelReservationBtn;
      AppCompatButton cancelReservationBtn = rootView.findViewById(id);
      if (cancelReservationBtn == null) {
        break missingId;
      }

      id = R.id.cancellationFeeRv;
      RecyclerView cancellationFeeRv = rootView.findViewById(id);
      if (cancellationFeeRv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      AppCompatImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialogIv;
      AppCompatImageView dialogIv = rootView.findViewById(id);
      if (dialogIv == null) {
        break missingId;
      }

      id = R.id.dialogMessageTv;
      AppCompatTextView dialogMessageTv = rootView.findViewById(id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.jobWarningProgress;
      ProgressBar jobWarningProgress = rootView.findViewById(id);
      if (jobWarningProgress == null) {
        break missingId;
      }

      id = R.id.updateReservationBtn;
      AppCompatButton updateReservationBtn = rootView.findViewById(id);
      if (updateReservationBtn == null) {
        break missingId;
      }

      return new DialogCancelJobWarningBinding((LinearLayout) rootView, cancelReservationBtn, cancellationFeeRv, closeIv, dialogIv, dialogMessageTv, dialogTitleTv, jobWarningProgress, updateReservationBtn);
    }
    // For example, if jobWarningProgress is the first lookup to return null, id equals
    // R.id.jobWarningProgress here, and getResourceName yields its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
