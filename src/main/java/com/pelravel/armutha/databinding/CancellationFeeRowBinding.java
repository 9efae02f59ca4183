/*
 * Binds the cancellation fee row: a title TextView and a price TextView inside a LinearLayout
 * root. That root is exposed twice, as rootView and as reservationFeeLayout. The inflate overloads
 * create the row unattached, add it to a parent only on request, and then bind it. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class CancellationFeeRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView penaltyPriceTitleTv;

  @NonNull
  public final TextView penaltyPriceTv;

  @NonNull
  public final LinearLayout reservationFeeLayout;

  public CancellationFeeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView penaltyPriceTitleTv, @NonNull TextView penaltyPriceTv,
      @NonNull LinearLayout reservationFeeLayout) {
    this.rootView = rootView;
    this.penaltyPriceTitleTv = penaltyPriceTitleTv;
    this.penaltyPriceTv = penaltyPriceTv;
    this.reservationFeeLayout = reservationFeeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationFeeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationFeeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the row's own LinearLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.cancellation_fee_row, parent, false);
    if (attachToParent) {
      // A true flag with a null parent dereferences null here, so callers pair attachToParent with
      // a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationFeeRowBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.penaltyPriceTitleTv;
      TextView penaltyPriceTitleTv = rootView.findViewById(id);
      if (penaltyPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.penaltyPriceTv;
      TextView penaltyPriceTv = rootView.findViewById(id);
      if (penaltyPriceTv == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself, so both fields point to the same
      // LinearLayout and the root's own ID is never checked.
      LinearLayout reservationFeeLayout = (LinearLayout) rootView;

      return new CancellationFeeRowBinding((LinearLayout) rootView, penaltyPriceTitleTv, penaltyPriceTv,
          reservationFeeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
