/*
 * Holds typed references to the four views of the dialog_logout_layout resource (a title, a
 * subtitle and two buttons) under a LinearLayout root. Both inflate overloads end in bind, and
 * callers can also pass bind a root they inflated themselves. bind looks up every child by id and,
 * if one is absent, throws with that id's resource name.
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

public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelDialogButton;

  @NonNull
  public final AppCompatTextView dialogSubtitle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatButton logoutButton;

  /**
   * Takes views that bind has already resolved and does no lookup or check of its own, so a direct
   * caller must pass views from one inflated layout.
   */
  public DialogLogoutLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelDialogButton, @NonNull AppCompatTextView dialogSubtitle, @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatButton logoutButton) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout params but the returned view is the layout's own root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_logout_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found. The checks run in the order cancel, subtitle, title, logout.
    missingId: {
      id = R.id.cancelDialogButton;
      AppCompatButton cancelDialogButton = rootView.findViewById(id);
      if (cancelDialogButton == null) {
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

      id = R.id.logoutButton;
      AppCompatButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DialogLogoutLayoutBinding((LinearLayout) rootView, cancelDialogButton, dialogSubtitle, dialogTitle, logoutButton);
    }
    // If, for example, only dialogTitle is absent, the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
