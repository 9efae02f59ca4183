/*
 * Binds the date item, a layout inflated directly into the given parent. The parent is kept as
 * rootView and searched for a date spinner, a guideline and a time spinner. All three are
 * required; the first one not found ends bind with a NullPointerException carrying its resource
 * name.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class QuestionDateItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatSpinner dateSpinner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatSpinner timeSpinner;

  public QuestionDateItemBinding(@NonNull View rootView, @NonNull AppCompatSpinner dateSpinner,
      @NonNull Guideline guideline, @NonNull AppCompatSpinner timeSpinner) {
    this.rootView = rootView;
    this.dateSpinner = dateSpinner;
    this.guideline = guideline;
    this.timeSpinner = timeSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout is inflated into it and bind runs on it.
    Objects.requireNonNull(parent, "parent");
    // The result of inflate is ignored; the children now live under parent, and the lookups below
    // search that parent.
    inflater.inflate(R.layout.question_date_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order dateSpinner, guideline, timeSpinner, and id keeps whichever lookup was
      // last attempted.
      id = R.id.dateSpinner;
      AppCompatSpinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      AppCompatSpinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      return new QuestionDateItemBinding(rootView, dateSpinner, guideline, timeSpinner);
    }
    // Only reached via break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
