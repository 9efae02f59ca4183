/*
 * Binds a layout holding a single RecyclerView of question items, inflated straight into a
 * caller-supplied parent. Because inflate binds against that parent, getRoot returns the parent
 * rather than a view of the layout. A missing RecyclerView ends bind with a NullPointerException
 * naming its ID.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class CheckboxViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView questionItemRecycler;

  public CheckboxViewBinding(@NonNull View rootView, @NonNull RecyclerView questionItemRecycler) {
    this.rootView = rootView;
    this.questionItemRecycler = questionItemRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.questionItemRecycler;
      RecyclerView questionItemRecycler = rootView.findViewById(id);
      if (questionItemRecycler == null) {
        break missingId;
      }

      // rootView keeps its plain View type, so any parent type passes without a cast.
      return new CheckboxViewBinding((View) rootView, questionItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation, so nothing is added anywhere when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind can then find
    // questionItemRecycler under it.
    inflater.inflate(R.layout.checkbox_view, parent);
    return bind(parent);
  }
}
