/*
 * Holds typed references to the views of the quote list layout: a LinearLayout root, a
 * RecyclerView and an included toolbar wrapped in its own ToolbarBinding. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up each child by ID and fails
 * fast if any is absent, so callers get either a complete binding or an exception.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivityQuoteListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView quoteListActivityRv;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityQuoteListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView quoteListActivityRv, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.quoteListActivityRv = quoteListActivityRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without attaching it. Attaching happens explicitly below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quoteListActivityRv;
      RecyclerView quoteListActivityRv = rootView.findViewById(id);
      if (quoteListActivityRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityQuoteListBinding((LinearLayout) rootView, quoteListActivityRv, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
