/*
 * Gives typed access to the single value text view of the question_reservation_hour_item layout.
 * inflate adds the layout's views into the given parent and binds that parent, so the parent
 * becomes the binding root. bind throws NullPointerException naming the id when the text view is
 * missing.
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

public final class QuestionReservationHourItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView questionItemValue;

  public QuestionReservationHourItemBinding(@NonNull View rootView,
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
  public static QuestionReservationHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // Views are attached to parent, and bind then searches parent's whole subtree, so an earlier
    // child of parent with the same id would be found first.
    inflater.inflate(R.layout.question_reservation_hour_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionReservationHourItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure message names questionItemValue.
      id = R.id.questionItemValue;
      AppCompatTextView questionItemValue = (AppCompatTextView) rootView.findViewById(id);
      if (questionItemValue == null) {
        break missingId;
      }

      return new QuestionReservationHourItemBinding(rootView, questionItemValue);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
