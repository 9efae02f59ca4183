/*
 * Binds the pro-list layout: a RelativeLayout root with the app's FloatingWithTextButton, a
 * message for when no pro is available, a RecyclerView, a LinearLayout container and an included
 * toolbar. bind resolves the children in a fixed order and wraps the toolbar through
 * ToolbarBinding.bind. If any lookup returns null, it throws with the resource name of that id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.components.FloatingWithTextButton;

public final class ActivityProListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingWithTextButton actionButton;

  @NonNull
  public final AppCompatTextView noProAvailable;

  @NonNull
  public final RecyclerView proListRecyclerView;

  @NonNull
  public final LinearLayout shimmerViewContainer;

  /**
   * A nested binding for the included toolbar; its inner views are reached through this object
   * rather than from fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityProListBinding(@NonNull RelativeLayout rootView, @NonNull FloatingWithTextButton actionButton, @NonNull AppCompatTextView noProAvailable, @NonNull RecyclerView proListRecyclerView, @NonNull LinearLayout shimmerViewContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.noProAvailable = noProAvailable;
    this.proListRecyclerView = proListRecyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind gets this layout's root; the optional attach
    // step follows.
    View root = inflater.inflate(R.layout.activity_pro_list, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id. If shimmerViewContainer is absent, the
    // break leaves id at R.id.shimmerViewContainer, and neither the toolbar nor the later fields
    // are looked up.
    missingId: {
      id = R.id.actionButton;
      FloatingWithTextButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.noProAvailable;
      AppCompatTextView noProAvailable = rootView.findViewById(id);
      if (noProAvailable == null) {
        break missingId;
      }

      id = R.id.proListRecyclerView;
      RecyclerView proListRecyclerView = rootView.findViewById(id);
      if (proListRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      LinearLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as a plain View; a null here means the include itself is missing,
      // not one of its children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's inner views and can throw its own exception for
      // them.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All five lookups succeeded; the root must be a RelativeLayout for the cast.
      return new ActivityProListBinding((RelativeLayout) rootView, actionButton, noProAvailable, proListRecyclerView, shimmerViewContainer, binding_toolbar);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
