/*
 * Holds typed references to the six views of the old_job_group_values_item layout under a
 * FrameLayout root. inflate builds the tree and hands it to bind. bind looks up each child by id
 * in a fixed order and then either builds the binding from all six or throws, naming the first id
 * it could not find. The fields are final, so a binding keeps pointing at the view tree it was
 * built from.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class OldJobGroupValuesItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView circularImagesRv;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final LinearLayout oldJobStatusContainer;

  @NonNull
  public final AppCompatTextView oldJobStatusText;

  @NonNull
  public final AppCompatTextView serviceNameText;

  @NonNull
  public final View view;

  public OldJobGroupValuesItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView circularImagesRv, @NonNull AppCompatTextView dateText,
      @NonNull LinearLayout oldJobStatusContainer, @NonNull AppCompatTextView oldJobStatusText,
      @NonNull AppCompatTextView serviceNameText, @NonNull View view) {
    this.rootView = rootView;
    this.circularImagesRv = circularImagesRv;
    this.dateText = dateText;
    this.oldJobStatusContainer = oldJobStatusContainer;
    this.oldJobStatusText = oldJobStatusText;
    this.serviceNameText = serviceNameText;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldJobGroupValuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldJobGroupValuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.old_job_group_values_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldJobGroupValuesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the
    // failing id. For example, if dateText is absent, circularImagesRv is found, id is left at
    // R.id.dateText, and the message names that resource.
    missingId: {
      id = R.id.circularImagesRv;
      RecyclerView circularImagesRv = rootView.findViewById(id);
      if (circularImagesRv == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.oldJobStatusContainer;
      LinearLayout oldJobStatusContainer = rootView.findViewById(id);
      if (oldJobStatusContainer == null) {
        break missingId;
      }

      id = R.id.oldJobStatusText;
      AppCompatTextView oldJobStatusText = rootView.findViewById(id);
      if (oldJobStatusText == null) {
        break missingId;
      }

      id = R.id.serviceNameText;
      AppCompatTextView serviceNameText = rootView.findViewById(id);
      if (serviceNameText == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so only one id is reported even when several views
      // are absent.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout fails with
      // ClassCastException only after all six children were found.
      return new OldJobGroupValuesItemBinding((FrameLayout) rootView, circularImagesRv, dateText,
          oldJobStatusContainer, oldJobStatusText, serviceNameText, view);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
