/*
 * Wraps the impersonate layout, a LinearLayout root with one editable text field. Inflating goes
 * through inflate, which calls bind, and bind refuses to build the binding unless that field is
 * present under the root.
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

public final class ImpersonateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText impersonateUser;

  /**
   * Fields are final, so a binding always points at the same views it was built with.
   */
  public ImpersonateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText impersonateUser) {
    this.rootView = rootView;
    this.impersonateUser = impersonateUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpersonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpersonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the view returned is its root; when attachToParent
    // is true the root is added to the parent afterwards, and that parent must not be null.
    View root = inflater.inflate(R.layout.impersonate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpersonateBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so the lookup succeeds even if the root carries
    // the id.
    int id;
    missingId: {
      id = R.id.impersonateUser;
      AppCompatEditText impersonateUser = rootView.findViewById(id);
      if (impersonateUser == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other view type fails the cast.
      return new ImpersonateBinding((LinearLayout) rootView, impersonateUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
