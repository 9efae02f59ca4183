/*
 * Wraps the question/answer text layout, whose root LinearLayout doubles as qaLayout and holds
 * answerTv and questionTv. The inflate overloads build the view and hand it to bind, which looks
 * up both text views and throws, naming the id, if either is absent.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class QuestionAnswerTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final LinearLayout qaLayout;

  @NonNull
  public final TextView questionTv;

  public QuestionAnswerTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerTv, @NonNull LinearLayout qaLayout, @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.qaLayout = qaLayout;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout's own root rather
    // than the parent; attaching is then done by hand. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.question_answer_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.answerTv;
      TextView answerTv = rootView.findViewById(id);
      if (answerTv == null) {
        break missingId;
      }

      // The root itself serves as qaLayout, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout qaLayout = (LinearLayout) rootView;

      id = R.id.questionTv;
      TextView questionTv = rootView.findViewById(id);
      if (questionTv == null) {
        break missingId;
      }

      return new QuestionAnswerTextLayoutBinding((LinearLayout) rootView, answerTv, qaLayout,
          questionTv);
    }
    // id is the lookup that failed; answerTv is checked first, so it is reported when both views
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
