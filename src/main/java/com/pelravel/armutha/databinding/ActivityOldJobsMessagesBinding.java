/*
 * Binds the old-jobs messages layout: a LinearLayout root with a price text, a chat RecyclerView
 * and an included pro header that has its own binding class. bind resolves the children in order,
 * wraps the header through ProHeaderLayoutBinding.bind, and throws naming the first missing id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivityOldJobsMessagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView priceTv;

  /**
   * Holds a nested binding rather than a view; the header's own children are reached through it.
   */
  @NonNull
  public final ProHeaderLayoutBinding proHeaderLayout;

  @NonNull
  public final RecyclerView quoteChatRecyclerView;

  public ActivityOldJobsMessagesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView priceTv, @NonNull ProHeaderLayoutBinding proHeaderLayout, @NonNull RecyclerView quoteChatRecyclerView) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.proHeaderLayout = proHeaderLayout;
    this.quoteChatRecyclerView = quoteChatRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldJobsMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldJobsMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_old_jobs_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldJobsMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so a null result leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.priceTv;
      AppCompatTextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.proHeaderLayout;
      // The included header is found as a plain View, because its children are resolved by its own
      // binding class.
      View proHeaderLayout = rootView.findViewById(id);
      if (proHeaderLayout == null) {
        break missingId;
      }
      // This nested bind runs before quoteChatRecyclerView is checked, so a fault inside the
      // header surfaces from ProHeaderLayoutBinding rather than from the message below.
      ProHeaderLayoutBinding binding_proHeaderLayout = ProHeaderLayoutBinding.bind(proHeaderLayout);

      id = R.id.quoteChatRecyclerView;
      RecyclerView quoteChatRecyclerView = rootView.findViewById(id);
      if (quoteChatRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityOldJobsMessagesBinding((LinearLayout) rootView, priceTv, binding_proHeaderLayout, quoteChatRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
