/*
 * Wraps the old_job_group_name layout. Its root is itself the single AppCompatTextView, so
 * rootView and groupNameText hold the same object. Both inflate overloads build the view and end
 * in bind, which needs no id lookups.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class OldJobGroupNameBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView groupNameText;

  public OldJobGroupNameBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView groupNameText) {
    this.rootView = rootView;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldJobGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldJobGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout params and
    // the view is added by hand below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.old_job_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldJobGroupNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast doubles as the text field. A root of any other type fails here with
    // ClassCastException.
    AppCompatTextView groupNameText = (AppCompatTextView) rootView;

    return new OldJobGroupNameBinding((AppCompatTextView) rootView, groupNameText);
  }
}
