/*
 * Gives typed access to the one button of the cancel_job layout. inflate adds that layout's
 * content into the caller's parent and then binds against that parent, so the parent becomes
 * rootView. bind throws a NullPointerException naming the ID when the button is absent.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class CancelJobBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button cancelJob;

  public CancelJobBinding(@NonNull View rootView, @NonNull Button cancelJob) {
    this.rootView = rootView;
    this.cancelJob = cancelJob;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelJobBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.cancelJob;
      Button cancelJob = rootView.findViewById(id);
      if (cancelJob == null) {
        break missingId;
      }

      return new CancelJobBinding((View) rootView, cancelJob);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CancelJobBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cancel_job, parent);
    // bind runs on parent, not on an inflated child, so findViewById searches everything the
    // parent holds, including views it had before.
    return bind(parent);
  }
}
