/*
 * Binds the third area-level selection layout, matching the other two levels: the root
 * LinearLayout doubles as baseSpinnerLl and must contain a text view with the framework text1 id.
 * The layout is question_please_select_arealevel3, inflated standalone and added to a parent only
 * when requested.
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

public final class QuestionPleaseSelectArealevel3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseSpinnerLl;

  @NonNull
  public final TextView text1;

  public QuestionPleaseSelectArealevel3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseSpinnerLl, @NonNull TextView text1) {
    this.rootView = rootView;
    this.baseSpinnerLl = baseSpinnerLl;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPleaseSelectArealevel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPleaseSelectArealevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.question_please_select_arealevel3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPleaseSelectArealevel3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same object as rootView; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout baseSpinnerLl = (LinearLayout) rootView;

      // text1 comes from the platform's R class, not the app's, so the view must carry android's
      // text1 id.
      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new QuestionPleaseSelectArealevel3Binding((LinearLayout) rootView, baseSpinnerLl,
          text1);
    }
    // Reached only when text1 is absent, so the message always names that framework id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
