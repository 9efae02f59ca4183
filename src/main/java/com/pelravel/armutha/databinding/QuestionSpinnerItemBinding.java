/*
 * Wraps the question_spinner_item layout, exposing its root LinearLayout and a text view found
 * under the platform id android.R.id.text1. The inflate overloads build the layout detached, add
 * it to the parent only when asked, and hand the root to bind. bind throws NullPointerException
 * naming the id if the text view cannot be found.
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

public final class QuestionSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  public QuestionSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout's root rather than parent, so bind works on
    // the layout itself.
    View root = inflater.inflate(R.layout.question_spinner_item, parent, false);
    // Needs a non-null parent when true; with parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the framework id, not an app id, so the layout's text view must carry
      // android.R.id.text1.
      id = android.R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // An unchecked cast: binding a root that is not a LinearLayout throws ClassCastException,
      // not the missing-view error.
      return new QuestionSpinnerItemBinding((LinearLayout) rootView, text1);
    }
    // Only reached after the lookup broke out, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
