/*
 * Binds a card-chooser sheet with an add-card row and a RecyclerView for the card list. inflate
 * creates the sheet and passes its root to bind. bind finds both children by ID and casts the root
 * to LinearLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class BottomSheetDialogCreditCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetAddCard;

  /**
   * Nothing here sets an adapter or layout manager on this list; the binding only finds the view.
   */
  @NonNull
  public final RecyclerView creditCardItemRecycler;

  public BottomSheetDialogCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetAddCard,
      @NonNull RecyclerView creditCardItemRecycler) {
    this.rootView = rootView;
    this.bottomSheetAddCard = bottomSheetAddCard;
    this.creditCardItemRecycler = creditCardItemRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView attaches on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // The add-card row is looked up before the list, so when both are missing the error names
    // bottomSheetAddCard.
    missingId: {
      id = R.id.bottomSheetAddCard;
      LinearLayout bottomSheetAddCard = rootView.findViewById(id);
      if (bottomSheetAddCard == null) {
        break missingId;
      }

      id = R.id.creditCardItemRecycler;
      RecyclerView creditCardItemRecycler = rootView.findViewById(id);
      if (creditCardItemRecycler == null) {
        break missingId;
      }

      return new BottomSheetDialogCreditCardBinding((LinearLayout) rootView, bottomSheetAddCard,
          creditCardItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
