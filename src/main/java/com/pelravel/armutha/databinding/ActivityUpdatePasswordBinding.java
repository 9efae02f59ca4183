/*
 * Binds the password update layout: a LinearLayout root with a BasicSnackbar, three
 * AppCompatEditText fields for the old password, new password and its repeat, an included toolbar
 * wrapped as ToolbarBinding, and an AnimationButton. inflate creates the tree and delegates to
 * bind. bind checks the six children in order and constructs the binding only if all are found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final AppCompatEditText newPasswordEditText;

  @NonNull
  public final AppCompatEditText newPasswordRepeatEditText;

  @NonNull
  public final AppCompatEditText oldPasswordEditText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AnimationButton updatePasswordButton;

  public ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull BasicSnackbar customSnackbar, @NonNull AppCompatEditText newPasswordEditText, @NonNull AppCompatEditText newPasswordRepeatEditText, @NonNull AppCompatEditText oldPasswordEditText, @NonNull ToolbarBinding toolbar, @NonNull AnimationButton updatePasswordButton) {
    this.rootView = rootView;
    this.customSnackbar = customSnackbar;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordRepeatEditText = newPasswordRepeatEditText;
    this.oldPasswordEditText = oldPasswordEditText;
    this.toolbar = toolbar;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root. A
    // null parent is accepted here as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by ID name (customSnackbar, newPasswordEditText,
    // newPasswordRepeatEditText, oldPasswordEditText, toolbar, updatePasswordButton), and that
    // order decides which ID the error names when several are missing. For example, with both
    // oldPasswordEditText and updatePasswordButton absent, the message names oldPasswordEditText.
    missingId: {
      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      AppCompatEditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordRepeatEditText;
      AppCompatEditText newPasswordRepeatEditText = rootView.findViewById(id);
      if (newPasswordRepeatEditText == null) {
        break missingId;
      }

      id = R.id.oldPasswordEditText;
      AppCompatEditText oldPasswordEditText = rootView.findViewById(id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.updatePasswordButton;
      AnimationButton updatePasswordButton = rootView.findViewById(id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, customSnackbar, newPasswordEditText, newPasswordRepeatEditText, oldPasswordEditText, binding_toolbar, updatePasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
