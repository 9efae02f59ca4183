/*
 * Gives typed access to the spinner in dropdown_view, whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class DropdownViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatSpinner questionSpinner;

  public DropdownViewBinding(@NonNull View rootView, @NonNull AppCompatSpinner questionSpinner) {
    this.rootView = rootView;
    this.questionSpinner = questionSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached directly to it. A null fails
    // here with the message "parent" rather than deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dropdown_view, parent);
    // Binds against the parent itself, so rootView and getRoot return the container that was
    // passed in, not a view from the layout.
    return bind(parent);
  }

  @NonNull
  public static DropdownViewBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.questionSpinner;
      AppCompatSpinner questionSpinner = rootView.findViewById(id);
      if (questionSpinner == null) {
        break missingId;
      }

      // There is no cast because the root is whatever view was given, of any type.
      return new DropdownViewBinding(rootView, questionSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
