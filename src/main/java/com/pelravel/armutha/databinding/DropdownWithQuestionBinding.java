/*
 * Binds the dropdown_with_question layout, which holds a DropdownView and an included
 * title-and-subtitle block. inflate adds the views directly into the given parent and then binds
 * against that parent. The included block is wrapped in its own QuestionTitleAndSubtitleBinding,
 * so callers reach its views through that nested object.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.ui.questions.widgets.DropdownView;

import java.util.Objects;

public final class DropdownWithQuestionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final DropdownView dropDownView;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public DropdownWithQuestionBinding(@NonNull View rootView, @NonNull DropdownView dropDownView,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.dropDownView = dropDownView;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownWithQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into the parent, so a null parent is rejected up front with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dropdown_with_question, parent);
    // The parent becomes the binding's root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static DropdownWithQuestionBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dropDownView;
      DropdownView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      // The include is found as a plain View because only its id is checked here. Its inner views
      // are resolved by QuestionTitleAndSubtitleBinding.bind, not by this method.
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The nested binding, not the raw included view, is what the constructor stores.
      return new DropdownWithQuestionBinding(rootView, dropDownView,
          binding_questionTitleAndSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
