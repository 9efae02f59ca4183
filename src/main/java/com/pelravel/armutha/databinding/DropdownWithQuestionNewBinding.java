/*
 * Binds dropdown_with_question_new, a DropdownView plus an included title block, in the same way
 * as the older dropdown binding. The difference is that the include is wrapped in
 * QuestionTitleAndSubtitleNewBinding. inflate attaches the layout's views to the supplied parent,
 * and bind then treats that parent as the root.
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

public final class DropdownWithQuestionNewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final DropdownView dropDownView;

  @NonNull
  public final QuestionTitleAndSubtitleNewBinding questionTitleAndSubtitle;

  public DropdownWithQuestionNewBinding(@NonNull View rootView,
      @NonNull DropdownView dropDownView,
      @NonNull QuestionTitleAndSubtitleNewBinding questionTitleAndSubtitle) {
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
  public static DropdownWithQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating because the inflated views have no other place to go than
    // this parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dropdown_with_question_new, parent);
    // Binding on the parent means repeated calls on one container look up ids in a tree that may
    // already hold earlier copies.
    return bind(parent);
  }

  @NonNull
  public static DropdownWithQuestionNewBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dropDownView;
      DropdownView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      // Only the presence of the include is checked here. Its children are bound by
      // QuestionTitleAndSubtitleNewBinding.bind, which receives this view as its root.
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      QuestionTitleAndSubtitleNewBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleNewBinding.bind(questionTitleAndSubtitle);

      // The stored title field has the New binding type, so it is not interchangeable with the
      // field in DropdownWithQuestionBinding.
      return new DropdownWithQuestionNewBinding(rootView, dropDownView,
          binding_questionTitleAndSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
