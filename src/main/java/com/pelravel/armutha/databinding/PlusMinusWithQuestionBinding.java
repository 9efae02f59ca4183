/*
 * Binds plus_minus_with_question, whose views are inflated directly into a caller-supplied parent
 * that then serves as the root. bind finds a quantity text, decrement and increment buttons, an
 * included title-and-subtitle view, and a unit text, in that order. The included view is exposed
 * as a nested QuestionTitleAndSubtitleBinding rather than a raw View. The first missing id stops
 * the lookups and is reported in a NullPointerException.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlusMinusWithQuestionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView questionQuantity;

  @NonNull
  public final FloatingActionButton questionQuantityDecrement;

  @NonNull
  public final FloatingActionButton questionQuantityIncrement;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  @NonNull
  public final AppCompatTextView questionUnit;

  public PlusMinusWithQuestionBinding(@NonNull View rootView,
      @NonNull AppCompatTextView questionQuantity,
      @NonNull FloatingActionButton questionQuantityDecrement,
      @NonNull FloatingActionButton questionQuantityIncrement,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull AppCompatTextView questionUnit) {
    this.rootView = rootView;
    this.questionQuantity = questionQuantity;
    this.questionQuantityDecrement = questionQuantityDecrement;
    this.questionQuantityIncrement = questionQuantityIncrement;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.questionUnit = questionUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusMinusWithQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the inflated views must be added to it and are then found
    // through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind(parent) can reach
    // them by id.
    inflater.inflate(R.layout.plus_minus_with_question, parent);
    return bind(parent);
  }

  @NonNull
  public static PlusMinusWithQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order with id updated before each one, so the error path names
    // exactly the first id not found.
    missingId: {
      id = R.id.questionQuantity;
      AppCompatTextView questionQuantity = rootView.findViewById(id);
      if (questionQuantity == null) {
        break missingId;
      }

      id = R.id.questionQuantityDecrement;
      FloatingActionButton questionQuantityDecrement = rootView.findViewById(id);
      if (questionQuantityDecrement == null) {
        break missingId;
      }

      id = R.id.questionQuantityIncrement;
      FloatingActionButton questionQuantityIncrement = rootView.findViewById(id);
      if (questionQuantityIncrement == null) {
        break missingId;
      }

      // This id belongs to the included layout's view, which is checked for presence like the
      // others before being wrapped.
      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The found view is passed to QuestionTitleAndSubtitleBinding.bind, so callers reach the
      // included layout's children through this nested binding. This happens before questionUnit
      // is looked up.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // If questionUnit is missing, the nested binding already built is discarded and the error
      // names R.id.questionUnit.
      id = R.id.questionUnit;
      AppCompatTextView questionUnit = rootView.findViewById(id);
      if (questionUnit == null) {
        break missingId;
      }

      // rootView is stored uncast because it is the caller's parent container.
      return new PlusMinusWithQuestionBinding(rootView, questionQuantity,
          questionQuantityDecrement, questionQuantityIncrement, binding_questionTitleAndSubtitle,
          questionUnit);
    }
    // This line is reached only through a break, and getResourceName converts the failing numeric
    // id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
