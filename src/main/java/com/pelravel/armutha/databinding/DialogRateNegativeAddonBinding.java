/*
 * Binds the negative-rating add-on layout: its LinearLayout root, a divider, a text field and a
 * send button. inflate creates R.layout.dialog_rate_negative_addon detached, optionally attaches
 * it to the parent, then calls bind. bind looks up the children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class DialogRateNegativeAddonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatButton send;

  public DialogRateNegativeAddonBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull EditText editText, @NonNull AppCompatButton send) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.editText = editText;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateNegativeAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateNegativeAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, not the parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_rate_negative_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateNegativeAddonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider2 is typed as a plain View, so any view class under this id satisfies the lookup.
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogRateNegativeAddonBinding((LinearLayout) rootView, divider2, editText, send);
    }
    // The message carries the full resource name, for example one ending in id/send when the
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
