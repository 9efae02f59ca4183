/*
 * Wraps the views of the fragment_question_login layout in one object, so callers reach the email
 * field, the password field and its TextInputLayout wrapper, the forgot-password text and the
 * included title block through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required child by id under the root and builds the
 * instance only when every one is found. A missing child stops the build with a
 * NullPointerException naming that id, so a layout that drops or renames one of these views fails
 * on first bind rather than later.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentQuestionLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final AppCompatEditText questionEditTextEmail;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentQuestionLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView forgotPassword, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordWrapper, @NonNull AppCompatEditText questionEditTextEmail,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.questionEditTextEmail = questionEditTextEmail;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built for any container and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater with true returns the parent rather
    // than the inflated view, and bind needs the layout's own root. The parent is still passed so
    // the root's layout params are built for it. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_question_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path past the return. id is
    // assigned before every lookup, so it always holds the last id tried. Example: if
    // forgotPassword is found but password is not, the break happens with id equal to
    // R.id.password, and the exception names password.
    missingId: {
      id = R.id.forgotPassword;
      AppCompatTextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      TextInputLayout passwordWrapper = rootView.findViewById(id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.questionEditTextEmail;
      AppCompatEditText questionEditTextEmail = rootView.findViewById(id);
      if (questionEditTextEmail == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The include is found by its own id, and the views inside it are resolved by
      // QuestionTitleAndSubtitleBinding.bind rather than here.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The cast requires the layout's root to be a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new FragmentQuestionLoginBinding((ScrollView) rootView, forgotPassword, password,
          passwordWrapper, questionEditTextEmail, binding_questionTitleAndSubtitle);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message ends in
    // something like ":id/password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
