/*
 * Holds typed references to the loading_layout_full_screen layout, whose root is a FrameLayout
 * with no children looked up. Both inflate overloads inflate the layout detached, may add it to a
 * parent, then pass the root to bind, which builds the binding from that root alone.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class LoadingLayoutFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingLayoutFullScreen;

  /**
   * When built through bind, both arguments are the same FrameLayout.
   */
  public LoadingLayoutFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayoutFullScreen) {
    this.rootView = rootView;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from the
    // parent without adding the view. The view is added afterwards only on request, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.loading_layout_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as loadingLayoutFullScreen, so the cast throws ClassCastException if
    // the view is not a FrameLayout.
    FrameLayout loadingLayoutFullScreen = (FrameLayout) rootView;
    return new LoadingLayoutFullScreenBinding((FrameLayout) rootView, loadingLayoutFullScreen);
  }
}
