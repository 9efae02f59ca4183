/*
 * Gives typed access to the two edit texts and the included title/subtitle layout of
 * fragment_new_question_register, rooted in a ScrollView. inflate creates the tree and calls bind,
 * which checks the name field, the surname field and the include in that order. The first id that
 * findViewById cannot locate becomes the message of a NullPointerException; otherwise all three
 * are packaged with the cast root.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentNewQuestionRegisterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatEditText questionEditTextName;

  @NonNull
  public final AppCompatEditText questionEditTextSurname;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentNewQuestionRegisterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText questionEditTextName,
      @NonNull AppCompatEditText questionEditTextSurname,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.questionEditTextName = questionEditTextName;
    this.questionEditTextSurname = questionEditTextSurname;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewQuestionRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewQuestionRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout root itself.
    View root = inflater.inflate(R.layout.fragment_new_question_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewQuestionRegisterBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants, so these views may sit at any
    // depth under the ScrollView.
    missingId: {
      id = R.id.questionEditTextName;
      AppCompatEditText questionEditTextName = (AppCompatEditText) rootView.findViewById(id);
      if (questionEditTextName == null) {
        break missingId;
      }

      id = R.id.questionEditTextSurname;
      AppCompatEditText questionEditTextSurname = (AppCompatEditText) rootView.findViewById(id);
      if (questionEditTextSurname == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // This nested binding is built only after the include is confirmed present, and it is the
      // object stored in the field, not the raw View.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      return new FragmentNewQuestionRegisterBinding((ScrollView) rootView, questionEditTextName,
          questionEditTextSurname, binding_questionTitleAndSubtitle);
    }
    // Because id is overwritten before each lookup, it holds whichever of the three ids failed,
    // for example questionEditTextSurname when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
