/*
 * Binds the frequency item by inflating its layout into a required parent and then finding the
 * single value text view under that parent. The parent serves as rootView, and a missing text view
 * raises a NullPointerException naming its id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class QuestionFrequencyItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView questionItemValue;

  public QuestionFrequencyItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView questionItemValue) {
    this.rootView = rootView;
    this.questionItemValue = questionItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached to parent, so parent, not a fresh root, is what bind searches and
    // stores.
    inflater.inflate(R.layout.question_frequency_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionFrequencyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; if the parent already holds another view with this id,
      // findViewById returns whichever match it reaches first.
      id = R.id.questionItemValue;
      AppCompatTextView questionItemValue = rootView.findViewById(id);
      if (questionItemValue == null) {
        break missingId;
      }

      return new QuestionFrequencyItemBinding(rootView, questionItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
