/*
 * Gives typed access to the help_center_layout resource, whose ConstraintLayout root holds one
 * required text view. The inflate overloads inflate the layout and always finish through bind,
 * which throws if that text view is not found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class HelpCenterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView helpCenterText;

  public HelpCenterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView helpCenterText) {
    this.rootView = rootView;
    this.helpCenterText = helpCenterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point; attaching waits for
    // the check below so the root view is what reaches bind.
    View root = inflater.inflate(R.layout.help_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterLayoutBinding bind(@NonNull View rootView) {
    // With only one child to resolve, id can only hold helpCenterText when the block breaks.
    int id;
    missingId: {
      id = R.id.helpCenterText;
      AppCompatTextView helpCenterText = rootView.findViewById(id);
      if (helpCenterText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new HelpCenterLayoutBinding((ConstraintLayout) rootView, helpCenterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the id's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
