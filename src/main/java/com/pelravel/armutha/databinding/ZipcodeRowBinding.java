/*
 * Binds one zip code row, a LinearLayout root with a single required TextView. inflate() creates
 * the row detached and optionally adds it to a parent, then binds it. bind() fails with the
 * missing ID's resource name when the text view is absent.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ZipcodeRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView zipCodeTv;

  public ZipcodeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView zipCodeTv) {
    this.rootView = rootView;
    this.zipCodeTv = zipCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipcodeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no parent layout params are applied to the row
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipcodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the row is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.zipcode_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipcodeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zipCodeTv;
      TextView zipCodeTv = rootView.findViewById(id);
      if (zipCodeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the text view was
      // already found.
      return new ZipcodeRowBinding((LinearLayout) rootView, zipCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
