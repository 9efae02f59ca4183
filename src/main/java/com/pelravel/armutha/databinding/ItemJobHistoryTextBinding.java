/*
 * Binds the item_job_history_text layout: a ConstraintLayout root with a description text, a title
 * text, an image and a plain View. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the four children in a fixed order and throws, naming the first absent id, if any
 * is missing.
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
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ItemJobHistoryTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final View historyProgress;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Does not check its arguments; only bind guarantees that they are non-null.
   */
  public ItemJobHistoryTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView descTv, @NonNull View historyProgress, @NonNull AppCompatImageView img, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.historyProgress = historyProgress;
    this.img = img;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; it is attached below, not
    // by the inflater.
    View root = inflater.inflate(R.layout.item_job_history_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobHistoryTextBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is descTv, historyProgress, img, titleTv, which decides which id the error
    // reports when several are absent.
    missingId: {
      id = R.id.descTv;
      AppCompatTextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.historyProgress;
      // Any view class satisfies this lookup, since the field is typed as plain View.
      View historyProgress = rootView.findViewById(id);
      if (historyProgress == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout, otherwise the cast throws.
      return new ItemJobHistoryTextBinding((ConstraintLayout) rootView, descTv, historyProgress, img, titleTv);
    }
    // Builds the error message from the resource name of id, which is the only thing that
    // identifies the absent view to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
