/*
 * Wraps the question_spinner_dropdown_item layout, exposing its root LinearLayout and the
 * spinnerDropdown text view. The inflate overloads create the layout without attaching it,
 * optionally add it to a parent, and then call bind on the new root. bind resolves the text view
 * and fails with a NullPointerException naming the id when it is absent.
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

public final class QuestionSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView spinnerDropdown;

  public QuestionSpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerDropdown) {
    this.rootView = rootView;
    this.spinnerDropdown = spinnerDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.question_spinner_dropdown_item, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched from rootView downward, so the text view may sit anywhere beneath the root.
      id = R.id.spinnerDropdown;
      TextView spinnerDropdown = (TextView) rootView.findViewById(id);
      if (spinnerDropdown == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a LinearLayout
      // throws ClassCastException.
      return new QuestionSpinnerDropdownItemBinding((LinearLayout) rootView, spinnerDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
