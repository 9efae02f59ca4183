/*
 * Gives the create password screen typed, final references to its views. These include the custom
 * AnimationButton and BasicSnackbar widgets, an edit text for the password and an included
 * toolbar. inflate creates the layout and passes its root to bind. bind finds seven ids in order,
 * wrapping the toolbar in its own binding, and throws a NullPointerException naming the first
 * missing id. A returned binding therefore holds a view in every field.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimationButton createPasswordButton;

  /**
   * One of two distinct LinearLayouts in this binding; this one is looked up under
   * createPasswordButtonLayout and the next under createPasswordContainer, and both must be
   * present.
   */
  @NonNull
  public final LinearLayout createPasswordButtonLayout;

  @NonNull
  public final LinearLayout createPasswordContainer;

  @NonNull
  public final AppCompatTextView createPasswordTextView;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final AppCompatEditText enterPasswordEditText;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationButton createPasswordButton, @NonNull LinearLayout createPasswordButtonLayout,
      @NonNull LinearLayout createPasswordContainer, @NonNull AppCompatTextView createPasswordTextView,
      @NonNull BasicSnackbar customSnackbar, @NonNull AppCompatEditText enterPasswordEditText,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.createPasswordButton = createPasswordButton;
    this.createPasswordButtonLayout = createPasswordButtonLayout;
    this.createPasswordContainer = createPasswordContainer;
    this.createPasswordTextView = createPasswordTextView;
    this.customSnackbar = customSnackbar;
    this.enterPasswordEditText = enterPasswordEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own top view rather than parent; attaching is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_create_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Seven lookups in fixed order; the first null ends the block and skips the constructor.
    missingId: {
      id = R.id.createPasswordButton;
      AnimationButton createPasswordButton = rootView.findViewById(id);
      if (createPasswordButton == null) {
        break missingId;
      }

      id = R.id.createPasswordButtonLayout;
      LinearLayout createPasswordButtonLayout = rootView.findViewById(id);
      if (createPasswordButtonLayout == null) {
        break missingId;
      }

      id = R.id.createPasswordContainer;
      LinearLayout createPasswordContainer = rootView.findViewById(id);
      if (createPasswordContainer == null) {
        break missingId;
      }

      id = R.id.createPasswordTextView;
      AppCompatTextView createPasswordTextView = rootView.findViewById(id);
      if (createPasswordTextView == null) {
        break missingId;
      }

      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      id = R.id.enterPasswordEditText;
      AppCompatEditText enterPasswordEditText = rootView.findViewById(id);
      if (enterPasswordEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the views inside the toolbar include and can throw for one of
      // them before this constructor is reached.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's top view is a ConstraintLayout and raises ClassCastException
      // otherwise.
      return new ActivityCreatePasswordBinding((ConstraintLayout) rootView, createPasswordButton,
          createPasswordButtonLayout, createPasswordContainer, createPasswordTextView,
          customSnackbar, enterPasswordEditText, binding_toolbar);
    }
    // id holds the failed lookup, so if only enterPasswordEditText is missing, that is the name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
