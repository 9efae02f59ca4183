/*
 * Binds the job options list item, which is a FrameLayout root wrapping one text view. inflate
 * inflates the layout and passes the root to bind, which looks up that single text by id. If the
 * text is not found, bind throws a NullPointerException naming its id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class JobOptionsItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView jobOptionText;

  public JobOptionsItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView jobOptionText) {
    this.rootView = rootView;
    this.jobOptionText = jobOptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.job_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With a single lookup, this is the only id the error message can name.
      id = R.id.jobOptionText;
      AppCompatTextView jobOptionText = (AppCompatTextView) rootView.findViewById(id);
      if (jobOptionText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise ClassCastException is thrown after the
      // text has already been found.
      return new JobOptionsItemBinding((FrameLayout) rootView, jobOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
