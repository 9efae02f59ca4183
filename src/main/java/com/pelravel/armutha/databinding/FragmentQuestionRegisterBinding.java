/*
 * Binds the fragment_question_register layout, collecting the name and surname edit fields and the
 * included title block into one object with final fields that a screen can read directly. The
 * inflate overloads create the view tree and pass its root to bind. bind finds the three required
 * children in order: name, surname, then the title include. It fails with a NullPointerException
 * naming the first id it could not find, so no partly filled binding is ever returned.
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

public final class FragmentQuestionRegisterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatEditText questionEditTextName;

  @NonNull
  public final AppCompatEditText questionEditTextSurname;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentQuestionRegisterBinding(@NonNull ScrollView rootView,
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
  public static FragmentQuestionRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs. Attaching is done by
    // the addView call instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break happens it identifies the view that was
    // absent. Example: a layout without the surname field reaches the error path with id equal to
    // R.id.questionEditTextSurname.
    missingId: {
      id = R.id.questionEditTextName;
      AppCompatEditText questionEditTextName = rootView.findViewById(id);
      if (questionEditTextName == null) {
        break missingId;
      }

      id = R.id.questionEditTextSurname;
      AppCompatEditText questionEditTextSurname = rootView.findViewById(id);
      if (questionEditTextSurname == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // Only the include's root is found here; the views inside it are resolved by that binding
      // class's own bind.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentQuestionRegisterBinding((ScrollView) rootView, questionEditTextName,
          questionEditTextSurname, binding_questionTitleAndSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
