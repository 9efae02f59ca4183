/*
 * Binds the new-question layout: a RelativeLayout root with back and close icons, a progress bar,
 * a service-name text, a fragment container and the app's AnimationButton. It has the same
 * children as the login/register binding except the snackbar. Inflating funnels into bind, which
 * looks up each child by id in a fixed order and either builds the binding or throws for the first
 * missing view.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;

public final class ActivityNewQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the app's AnimationButton, so the matching view must be that class for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final AnimationButton continueButton;

  @NonNull
  public final AppCompatImageView questionBackIcon;

  @NonNull
  public final AppCompatImageView questionCloseIcon;

  @NonNull
  public final FrameLayout questionFragmentContainer;

  @NonNull
  public final ProgressBar questionProgressBar;

  @NonNull
  public final AppCompatTextView questionServiceName;

  public ActivityNewQuestionBinding(@NonNull RelativeLayout rootView, @NonNull AnimationButton continueButton, @NonNull AppCompatImageView questionBackIcon, @NonNull AppCompatImageView questionCloseIcon, @NonNull FrameLayout questionFragmentContainer, @NonNull ProgressBar questionProgressBar, @NonNull AppCompatTextView questionServiceName) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.questionBackIcon = questionBackIcon;
    this.questionCloseIcon = questionCloseIcon;
    this.questionFragmentContainer = questionFragmentContainer;
    this.questionProgressBar = questionProgressBar;
    this.questionServiceName = questionServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching happens below so the root returned here is
    // what bind receives and what getRoot later returns.
    View root = inflater.inflate(R.layout.activity_new_question, parent, false);
    // With true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; id records which
    // lookup was in progress. A layout missing questionProgressBar exits with id equal to
    // R.id.questionProgressBar, and questionServiceName is not checked.
    missingId: {
      id = R.id.continueButton;
      AnimationButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.questionBackIcon;
      AppCompatImageView questionBackIcon = rootView.findViewById(id);
      if (questionBackIcon == null) {
        break missingId;
      }

      id = R.id.questionCloseIcon;
      AppCompatImageView questionCloseIcon = rootView.findViewById(id);
      if (questionCloseIcon == null) {
        break missingId;
      }

      id = R.id.questionFragmentContainer;
      FrameLayout questionFragmentContainer = rootView.findViewById(id);
      if (questionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.questionProgressBar;
      ProgressBar questionProgressBar = rootView.findViewById(id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.questionServiceName;
      AppCompatTextView questionServiceName = rootView.findViewById(id);
      if (questionServiceName == null) {
        break missingId;
      }

      // All six children are non-null at this point; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivityNewQuestionBinding((RelativeLayout) rootView, continueButton, questionBackIcon, questionCloseIcon, questionFragmentContainer, questionProgressBar, questionServiceName);
    }
    // Only reached by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
