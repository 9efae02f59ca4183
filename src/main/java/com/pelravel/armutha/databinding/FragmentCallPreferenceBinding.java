/*
 * Binds the fragment_call_preference layout: a LinearLayout root, one spinner and the included
 * title and subtitle block. inflate builds the tree, optionally adds it to a parent, and calls
 * bind. bind looks up the spinner first and then the include, wraps the include in its own
 * binding, and builds the instance. If a view is not found, it throws a NullPointerException with
 * that id's resource name.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentCallPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner callPreference;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentCallPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner callPreference,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.callPreference = callPreference;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the root can be added to parent below only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_call_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.callPreference;
      // A view under this id that is not an AppCompatSpinner fails with a ClassCastException
      // rather than the missing-view exception.
      AppCompatSpinner callPreference = (AppCompatSpinner) rootView.findViewById(id);
      if (callPreference == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The included view, not rootView, is handed to the nested binding.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The root is cast to LinearLayout only after both lookups succeed, so a missing view is
      // reported before a wrong root type would be.
      return new FragmentCallPreferenceBinding((LinearLayout) rootView, callPreference,
          binding_questionTitleAndSubtitle);
    }
    // For example, a missing spinner gives "com.pelravel.armutha:id/callPreference" here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
