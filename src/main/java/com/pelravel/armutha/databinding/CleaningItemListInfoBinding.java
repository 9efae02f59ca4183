/*
 * Binds the cleaning items info block: a header text with an arrow image, a job info text and a
 * RecyclerView of items, all under a ConstraintLayout root. Callers either inflate it, detached or
 * added to a parent when attachToParent is true, or bind an existing view. Each path ends in bind,
 * which checks the four IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class CleaningItemListInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cleaningItemsRv;

  @NonNull
  public final AppCompatTextView cleaningJobInfoTv;

  @NonNull
  public final AppCompatImageView cleaningListArrow;

  @NonNull
  public final AppCompatTextView cleaningListHeaderTv;

  public CleaningItemListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cleaningItemsRv, @NonNull AppCompatTextView cleaningJobInfoTv,
      @NonNull AppCompatImageView cleaningListArrow,
      @NonNull AppCompatTextView cleaningListHeaderTv) {
    this.rootView = rootView;
    this.cleaningItemsRv = cleaningItemsRv;
    this.cleaningJobInfoTv = cleaningJobInfoTv;
    this.cleaningListArrow = cleaningListArrow;
    this.cleaningListHeaderTv = cleaningListHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleaningItemListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the XML root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleaningItemListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment in this method's hands, so root stays the block's own
    // ConstraintLayout and bind runs on it, not on the parent.
    View root = inflater.inflate(R.layout.cleaning_item_list_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call dereferences null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleaningItemListInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: if both the RecyclerView and the
      // arrow are absent, the message names cleaningItemsRv.
      id = R.id.cleaningItemsRv;
      RecyclerView cleaningItemsRv = rootView.findViewById(id);
      if (cleaningItemsRv == null) {
        break missingId;
      }

      id = R.id.cleaningJobInfoTv;
      AppCompatTextView cleaningJobInfoTv = rootView.findViewById(id);
      if (cleaningJobInfoTv == null) {
        break missingId;
      }

      id = R.id.cleaningListArrow;
      AppCompatImageView cleaningListArrow = rootView.findViewById(id);
      if (cleaningListArrow == null) {
        break missingId;
      }

      id = R.id.cleaningListHeaderTv;
      AppCompatTextView cleaningListHeaderTv = rootView.findViewById(id);
      if (cleaningListHeaderTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException after
      // all four lookups succeed.
      return new CleaningItemListInfoBinding((ConstraintLayout) rootView, cleaningItemsRv,
          cleaningJobInfoTv, cleaningListArrow, cleaningListHeaderTv);
    }
    // id holds the failing lookup's ID, which getResourceName turns into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
