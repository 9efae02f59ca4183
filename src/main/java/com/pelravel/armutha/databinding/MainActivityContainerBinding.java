/*
 * Binds main_activity_container, whose RelativeLayout root holds a FrameLayout container and a
 * BottomNavigationView. inflate produces the root and passes it to bind. bind finds both children
 * by id and fails with a NullPointerException naming the first one absent.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  /**
   * The constructor does no checks; bind is the path that makes sure both views exist before
   * calling it.
   */
  public MainActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container,
      @NonNull BottomNavigationView mainBottomNavigationView) {
    this.rootView = rootView;
    this.container = container;
    this.mainBottomNavigationView = mainBottomNavigationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and bind then casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.main_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // container is checked before mainBottomNavigationView, so when both are absent the message
    // names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainBottomNavigationView;
      BottomNavigationView mainBottomNavigationView = rootView.findViewById(id);
      if (mainBottomNavigationView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new MainActivityContainerBinding((RelativeLayout) rootView, container,
          mainBottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
