/*
 * Binds a CheckBoxView and a nested title section, with the section wrapped by
 * QuestionTitleAndSubtitleNewBinding. inflate puts the layout into the given parent and binds
 * against it, so getRoot returns the parent. bind checks the checkbox first and then the section,
 * and a missing view ends it with a NullPointerException naming that ID.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.ui.questions.widgets.CheckBoxView;

public final class CheckboxWithQuestionNewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBoxView checkBoxView;

  @NonNull
  public final QuestionTitleAndSubtitleNewBinding questionTitleAndSubtitle;

  public CheckboxWithQuestionNewBinding(@NonNull View rootView,
      @NonNull CheckBoxView checkBoxView,
      @NonNull QuestionTitleAndSubtitleNewBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxWithQuestionNewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.checkBoxView;
      CheckBoxView checkBoxView = rootView.findViewById(id);
      if (checkBoxView == null) {
        break missingId;
      }

      // Uses the same ID as the title section in CheckboxWithQuestionBinding, but the view found
      // here goes to QuestionTitleAndSubtitleNewBinding.
      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The section's inner views are resolved by this nested bind call, which runs only after the
      // section root itself was found.
      QuestionTitleAndSubtitleNewBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleNewBinding.bind(questionTitleAndSubtitle);

      return new CheckboxWithQuestionNewBinding((View) rootView, checkBoxView,
          binding_questionTitleAndSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckboxWithQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, so no partial layout is added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.checkbox_with_question_new, parent);
    return bind(parent);
  }
}
