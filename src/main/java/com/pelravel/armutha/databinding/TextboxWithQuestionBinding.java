/*
 * Ties the views of the text box with question layout to typed fields, so callers reach them
 * without their own ID lookups. bind() looks up six views by ID in a fixed order under a given
 * root and stops at the first one it cannot find. The title/subtitle view is wrapped in its own
 * nested binding. inflate() adds the layout's children straight into the caller's parent and then
 * binds that parent, so the parent itself becomes the root.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class TextboxWithQuestionBinding implements ViewBinding {
  /**
   * Root is typed as a plain View because it is whatever parent inflate() or the caller supplied,
   * not a view created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar pbTextCount;

  @NonNull
  public final AppCompatEditText questionEditText;

  /**
   * Nested binding for the included title/subtitle view; its own fields hold that part's inner
   * views.
   */
  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  @NonNull
  public final RecyclerView rvAnswerExamples;

  @NonNull
  public final AppCompatTextView tvTextCountWarning;

  @NonNull
  public final TextView tvTextCounter;

  public TextboxWithQuestionBinding(@NonNull View rootView, @NonNull ProgressBar pbTextCount,
      @NonNull AppCompatEditText questionEditText,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull RecyclerView rvAnswerExamples, @NonNull AppCompatTextView tvTextCountWarning,
      @NonNull TextView tvTextCounter) {
    this.rootView = rootView;
    this.pbTextCount = pbTextCount;
    this.questionEditText = questionEditText;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.rvAnswerExamples = rvAnswerExamples;
    this.tvTextCountWarning = tvTextCountWarning;
    this.tvTextCounter = tvTextCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextboxWithQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the exception after the block names exactly that view. A full pass returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.pbTextCount;
      ProgressBar pbTextCount = rootView.findViewById(id);
      if (pbTextCount == null) {
        break missingId;
      }

      id = R.id.questionEditText;
      AppCompatEditText questionEditText = rootView.findViewById(id);
      if (questionEditText == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      // The included view is first fetched as a plain View, and only after its null check is it
      // handed to the nested bind. That way its own missing ID is reported here, before the nested
      // binding checks its children.
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      id = R.id.rvAnswerExamples;
      RecyclerView rvAnswerExamples = rootView.findViewById(id);
      if (rvAnswerExamples == null) {
        break missingId;
      }

      id = R.id.tvTextCountWarning;
      AppCompatTextView tvTextCountWarning = rootView.findViewById(id);
      if (tvTextCountWarning == null) {
        break missingId;
      }

      id = R.id.tvTextCounter;
      TextView tvTextCounter = rootView.findViewById(id);
      if (tvTextCounter == null) {
        break missingId;
      }

      return new TextboxWithQuestionBinding(rootView, pbTextCount, questionEditText,
          binding_questionTitleAndSubtitle, rvAnswerExamples, tvTextCountWarning, tvTextCounter);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextboxWithQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This variant has no root of its own, so a null parent would leave nothing to bind;
    // requireNonNull fails early with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, and the lookups that follow
    // search the whole parent subtree.
    inflater.inflate(R.layout.textbox_with_question, parent);
    return bind(parent);
  }
}
