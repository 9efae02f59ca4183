/*
 * Wraps the completed-request layout as final typed fields: a FrameLayout root holding a button,
 * three text views, a RecyclerView, a nested ToolbarBinding and a KonfettiView. Both inflate
 * overloads end in bind, which resolves the children in a fixed order and builds the instance only
 * once all seven are found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityRequestCompletedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton goJobsButton;

  @NonNull
  public final AppCompatTextView informRequestCompletedTv;

  @NonNull
  public final AppCompatTextView seeDetailsTv;

  @NonNull
  public final AppCompatTextView serviceNameTv;

  @NonNull
  public final RecyclerView serviceRows;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final KonfettiView viewKonfetti;

  public ActivityRequestCompletedBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton goJobsButton, @NonNull AppCompatTextView informRequestCompletedTv, @NonNull AppCompatTextView seeDetailsTv, @NonNull AppCompatTextView serviceNameTv, @NonNull RecyclerView serviceRows, @NonNull ToolbarBinding toolbar, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.goJobsButton = goJobsButton;
    this.informRequestCompletedTv = informRequestCompletedTv;
    this.seeDetailsTv = seeDetailsTv;
    this.serviceNameTv = serviceNameTv;
    this.serviceRows = serviceRows;
    this.toolbar = toolbar;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and never attaches, so the caller has to place
    // getRoot into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestCompletedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is left
    // early, id still holds the resource ID of the first missing view. For example, if
    // seeDetailsTv is absent, the block is left after goJobsButton and informRequestCompletedTv
    // were found, and the exception names seeDetailsTv.
    missingId: {
      id = R.id.goJobsButton;
      AppCompatButton goJobsButton = rootView.findViewById(id);
      if (goJobsButton == null) {
        break missingId;
      }

      id = R.id.informRequestCompletedTv;
      AppCompatTextView informRequestCompletedTv = rootView.findViewById(id);
      if (informRequestCompletedTv == null) {
        break missingId;
      }

      id = R.id.seeDetailsTv;
      AppCompatTextView seeDetailsTv = rootView.findViewById(id);
      if (seeDetailsTv == null) {
        break missingId;
      }

      id = R.id.serviceNameTv;
      AppCompatTextView serviceNameTv = rootView.findViewById(id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.serviceRows;
      RecyclerView serviceRows = rootView.findViewById(id);
      if (serviceRows == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root is wrapped by ToolbarBinding.bind before
      // viewKonfetti is looked up, and the field holds that binding rather than the raw View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      return new ActivityRequestCompletedBinding((FrameLayout) rootView, goJobsButton, informRequestCompletedTv, seeDetailsTv, serviceNameTv, serviceRows, binding_toolbar, viewKonfetti);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the exception
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
