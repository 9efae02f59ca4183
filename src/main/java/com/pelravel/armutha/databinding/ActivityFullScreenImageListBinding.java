/*
 * Binds the full-screen image list layout to a RecyclerView and an included toolbar under a
 * FrameLayout root. inflate creates the layout and calls bind, which looks up both ids in order
 * and throws a NullPointerException naming the first one absent.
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

public final class ActivityFullScreenImageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityFullScreenImageListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView imagesRecyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is this layout's top view; when requested it is added to parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_full_screen_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = rootView.findViewById(id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding, whose bind checks the views inside it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes a FrameLayout root, the type getRoot returns.
      return new ActivityFullScreenImageListBinding((FrameLayout) rootView, imagesRecyclerView,
          binding_toolbar);
    }
    // Reports imagesRecyclerView or toolbar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
