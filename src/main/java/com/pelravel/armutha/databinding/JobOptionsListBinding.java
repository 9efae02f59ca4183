/*
 * Binds the job options list layout, which is a FrameLayout root holding a RecyclerView. inflate
 * inflates the layout and passes the root to bind, which finds the list by id. If the list is
 * missing, bind throws a NullPointerException naming its id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class JobOptionsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The binding sets neither an adapter nor a layout manager on this list, and a RecyclerView
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView optionsRv;

  public JobOptionsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView optionsRv) {
    this.rootView = rootView;
    this.optionsRv = optionsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params, and
    // adding it stays optional.
    View root = inflater.inflate(R.layout.job_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOptionsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.optionsRv;
      RecyclerView optionsRv = (RecyclerView) rootView.findViewById(id);
      if (optionsRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new JobOptionsListBinding((FrameLayout) rootView, optionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
