/*
 * Binds a checkbox question block: a CheckBoxView, a nested title-and-subtitle section, and a
 * value subtitle TextView inside a FrameLayout. inflate attaches the layout to the given parent
 * and binds against it, so getRoot returns that parent. bind checks the IDs in the order of the
 * fields and reports the first missing one. The nested section is wrapped by
 * QuestionTitleAndSubtitleBinding, so its inner views are reached through that binding's own
 * fields.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.ui.questions.widgets.CheckBoxView;

public final class CheckboxWithQuestionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBoxView checkBoxView;

  /**
   * Wraps the included section's view, not a single widget, so its children are read through this
   * binding.
   */
  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  @NonNull
  public final TextView tvValueSubtitle;

  @NonNull
  public final FrameLayout valueSubtitleContainer;

  public CheckboxWithQuestionBinding(@NonNull View rootView, @NonNull CheckBoxView checkBoxView,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull TextView tvValueSubtitle, @NonNull FrameLayout valueSubtitleContainer) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.tvValueSubtitle = tvValueSubtitle;
    this.valueSubtitleContainer = valueSubtitleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxWithQuestionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.checkBoxView;
      CheckBoxView checkBoxView = rootView.findViewById(id);
      if (checkBoxView == null) {
        break missingId;
      }

      // Only the presence of the included section's root is checked here; its inner views are
      // looked up afterwards by QuestionTitleAndSubtitleBinding.bind on that root.
      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      id = R.id.tvValueSubtitle;
      TextView tvValueSubtitle = rootView.findViewById(id);
      if (tvValueSubtitle == null) {
        break missingId;
      }

      id = R.id.valueSubtitleContainer;
      FrameLayout valueSubtitleContainer = rootView.findViewById(id);
      if (valueSubtitleContainer == null) {
        break missingId;
      }

      return new CheckboxWithQuestionBinding((View) rootView, checkBoxView,
          binding_questionTitleAndSubtitle, tvValueSubtitle, valueSubtitleContainer);
    }
    // id still holds the last ID tried, so the message names the view that failed; for example, if
    // the first three lookups succeed, it names valueSubtitleContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckboxWithQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so the lookups in bind search the parent's whole subtree.
    inflater.inflate(R.layout.checkbox_with_question, parent);
    return bind(parent);
  }
}
