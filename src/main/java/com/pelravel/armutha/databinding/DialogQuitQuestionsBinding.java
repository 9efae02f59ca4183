/*
 * Binds the dialog_quit_questions layout: a LinearLayout root holding a title, a subtitle, a
 * cancel button and a quit button. The inflate overloads create the view tree and hand its root to
 * bind. bind resolves each child by id and builds the binding only when all four are found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class DialogQuitQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView dialogSubtitle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatButton quitButton;

  /**
   * Stores the views exactly as given, with no check; bind is the path that guarantees they all
   * exist.
   */
  public DialogQuitQuestionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelButton, @NonNull AppCompatTextView dialogSubtitle, @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatButton quitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.quitButton = quitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over the parent lets the parent shape the root's
    // layout params, and keeps the returned view the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_quit_questions, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: a break skips the constructor and falls through to
    // the error, with id naming the view that was not found.
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      AppCompatTextView dialogSubtitle = rootView.findViewById(id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.quitButton;
      AppCompatButton quitButton = rootView.findViewById(id);
      if (quitButton == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new DialogQuitQuestionsBinding((LinearLayout) rootView, cancelButton, dialogSubtitle, dialogTitle, quitButton);
    }
    // getResourceName turns the numeric id into its package:type/name string so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
