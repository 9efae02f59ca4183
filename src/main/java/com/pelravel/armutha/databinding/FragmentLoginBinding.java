/*
 * Binds the login view tree: email autocomplete, password field, show-password checkbox with its
 * layout and label, login and forget-password buttons, a progress bar, the form containers, and an
 * included impersonate section exposed as its own nested binding. The inflate methods inflate
 * fragment_login and pass the root to bind, which looks up each child by ID in a fixed order and
 * throws on the first one absent. Only when every lookup succeeds is an instance built, so all its
 * fields refer to found views.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView emailAutoCompleteTv;

  @NonNull
  public final RelativeLayout emailLoginForm;

  @NonNull
  public final Button forgetPassword;

  /**
   * Holds a binding rather than a View because the view at this ID is an included layout whose
   * children are reached through this object.
   */
  @NonNull
  public final ImpersonateBinding impersonateLayout;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final RelativeLayout loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final AppCompatCheckBox showPasswordToggle;

  @NonNull
  public final LinearLayout showPasswordToggleLayout;

  @NonNull
  public final TextView showPasswordToggleTitle;

  @NonNull
  public final LinearLayout textboxLayout;

  /**
   * Assigns fields without checks; bind is the path that guarantees every argument was found.
   */
  public FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView emailAutoCompleteTv, @NonNull RelativeLayout emailLoginForm,
      @NonNull Button forgetPassword, @NonNull ImpersonateBinding impersonateLayout,
      @NonNull AppCompatButton loginBtn, @NonNull RelativeLayout loginForm,
      @NonNull ProgressBar loginProgress, @NonNull EditText passwordEt,
      @NonNull AppCompatCheckBox showPasswordToggle, @NonNull LinearLayout showPasswordToggleLayout,
      @NonNull TextView showPasswordToggleTitle, @NonNull LinearLayout textboxLayout) {
    this.rootView = rootView;
    this.emailAutoCompleteTv = emailAutoCompleteTv;
    this.emailLoginForm = emailLoginForm;
    this.forgetPassword = forgetPassword;
    this.impersonateLayout = impersonateLayout;
    this.loginBtn = loginBtn;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.passwordEt = passwordEt;
    this.showPasswordToggle = showPasswordToggle;
    this.showPasswordToggleLayout = showPasswordToggleLayout;
    this.showPasswordToggleTitle = showPasswordToggleTitle;
    this.textboxLayout = textboxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView below
    // does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the missing view; lookups run
    // in the order written, so with both loginBtn and passwordEt absent the message names
    // loginBtn.
    missingId: {
      id = R.id.emailAutoCompleteTv;
      AutoCompleteTextView emailAutoCompleteTv = rootView.findViewById(id);
      if (emailAutoCompleteTv == null) {
        break missingId;
      }

      // The XML ID email_login_form keeps its underscores while the field is camel-cased as
      // emailLoginForm.
      id = R.id.email_login_form;
      RelativeLayout emailLoginForm = rootView.findViewById(id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      Button forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.impersonateLayout;
      View impersonateLayout = rootView.findViewById(id);
      if (impersonateLayout == null) {
        break missingId;
      }
      // The included root is wrapped into its own binding before the remaining lookups, so
      // whatever ImpersonateBinding.bind does with it happens before loginBtn is checked.
      ImpersonateBinding binding_impersonateLayout = ImpersonateBinding.bind(impersonateLayout);

      id = R.id.loginBtn;
      AppCompatButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginForm;
      RelativeLayout loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.showPasswordToggle;
      AppCompatCheckBox showPasswordToggle = rootView.findViewById(id);
      if (showPasswordToggle == null) {
        break missingId;
      }

      id = R.id.showPasswordToggleLayout;
      LinearLayout showPasswordToggleLayout = rootView.findViewById(id);
      if (showPasswordToggleLayout == null) {
        break missingId;
      }

      id = R.id.showPasswordToggleTitle;
      TextView showPasswordToggleTitle = rootView.findViewById(id);
      if (showPasswordToggleTitle == null) {
        break missingId;
      }

      id = R.id.textboxLayout;
      LinearLayout textboxLayout = rootView.findViewById(id);
      if (textboxLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all twelve children were found.
      return new FragmentLoginBinding((RelativeLayout) rootView, emailAutoCompleteTv, emailLoginForm,
          forgetPassword, binding_impersonateLayout, loginBtn, loginForm, loginProgress, passwordEt,
          showPasswordToggle, showPasswordToggleLayout, showPasswordToggleTitle, textboxLayout);
    }
    // The resource name, of the form package:id/entry, lets the message name which ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
