/*
 * Binds fragment_ask_email, a ScrollView root holding an email edit text, an included
 * title-and-subtitle block and a service info text. inflate creates the tree detached, optionally
 * adds it to a parent, and passes the root to bind. bind resolves each view by id, wraps the
 * include in QuestionTitleAndSubtitleBinding, and builds the instance.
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

public final class FragmentAskEmailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatEditText questionEditTextEmail;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  @NonNull
  public final AppCompatTextView serviceInfo;

  public FragmentAskEmailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText questionEditTextEmail,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull AppCompatTextView serviceInfo) {
    this.rootView = rootView;
    this.questionEditTextEmail = questionEditTextEmail;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.serviceInfo = serviceInfo;
  }

  /**
   * Returns the ScrollView type so callers need no cast to reach scroll methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the ScrollView as the root passed to bind.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ask_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskEmailBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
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
      // The nested binding is built before service_info is checked. A missing service_info is
      // therefore reported only after the include has been found and bound.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The resource id is service_info while the field is serviceInfo; the failure message shows
      // the resource name.
      id = R.id.service_info;
      AppCompatTextView serviceInfo = rootView.findViewById(id);
      if (serviceInfo == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new FragmentAskEmailBinding((ScrollView) rootView, questionEditTextEmail,
          binding_questionTitleAndSubtitle, serviceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
