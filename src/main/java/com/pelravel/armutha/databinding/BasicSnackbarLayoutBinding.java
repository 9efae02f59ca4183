/*
 * Binds a snackbar layout whose root is a CardView and exposes its message text view. inflate
 * creates the card and hands its root to bind. bind looks up the message by ID and reuses the root
 * as snackbarLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class BasicSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView snackBarMessage;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView snackbarLayout;

  public BasicSnackbarLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView snackBarMessage, @NonNull CardView snackbarLayout) {
    this.rootView = rootView;
    this.snackBarMessage = snackBarMessage;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens through addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.basic_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicSnackbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by the underscored resource ID snack_bar_message; the field name drops the
      // underscores.
      id = R.id.snack_bar_message;
      AppCompatTextView snackBarMessage = rootView.findViewById(id);
      if (snackBarMessage == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step never reaches the missing-view error; a
      // non-CardView root throws ClassCastException instead.
      CardView snackbarLayout = (CardView) rootView;

      return new BasicSnackbarLayoutBinding((CardView) rootView, snackBarMessage, snackbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
