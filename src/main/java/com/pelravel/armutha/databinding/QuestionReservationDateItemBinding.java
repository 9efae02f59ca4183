/*
 * Gives typed access to the day-name and value text views of the question_reservation_date_item
 * layout. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so getRoot returns the caller's container, not a new view. bind looks up each child in
 * turn and throws NullPointerException naming the first id it cannot find.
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

public final class QuestionReservationDateItemBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the caller's parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView questionItemDayName;

  @NonNull
  public final AppCompatTextView questionItemValue;

  public QuestionReservationDateItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView questionItemDayName,
      @NonNull AppCompatTextView questionItemValue) {
    this.rootView = rootView;
    this.questionItemDayName = questionItemDayName;
    this.questionItemValue = questionItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionReservationDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the views are added to it directly; a null parent fails here
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, and its return value is ignored. findViewById
    // returns the first match in the tree, so if parent already holds views with these ids, bind
    // may pick those instead.
    inflater.inflate(R.layout.question_reservation_date_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionReservationDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order; if questionItemDayName is missing, questionItemValue is never
      // searched and the error names questionItemDayName.
      id = R.id.questionItemDayName;
      AppCompatTextView questionItemDayName = (AppCompatTextView) rootView.findViewById(id);
      if (questionItemDayName == null) {
        break missingId;
      }

      id = R.id.questionItemValue;
      AppCompatTextView questionItemValue = (AppCompatTextView) rootView.findViewById(id);
      if (questionItemValue == null) {
        break missingId;
      }

      return new QuestionReservationDateItemBinding(rootView, questionItemDayName,
          questionItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
