/*
 * Binds the fragment_user_profile layout: one RecyclerView plus three included layouts, each
 * wrapped in its own binding class. bind checks four ids in order and wraps each include as soon
 * as it is found. A failing nested bind therefore stops the process before later ids are tried. A
 * missing id produces a NullPointerException that names it.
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

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding made from the root of an included layout, not a single widget.
   */
  @NonNull
  public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

  @NonNull
  public final NoProfileBinding noProfile;

  @NonNull
  public final RecyclerView profileRv;

  /**
   * Also a nested binding; the toolbar's views are reached through ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
      @NonNull NoProfileBinding noProfile, @NonNull RecyclerView profileRv,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
    this.noProfile = noProfile;
    this.profileRv = profileRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, so the code after the block reports the view that was not
    // found.
    missingId: {
      id = R.id.loading_layout_full_screen;
      // Looked up as a plain View because only its binding class needs the concrete type.
      View loadingLayoutFullScreen = rootView.findViewById(id);
      if (loadingLayoutFullScreen == null) {
        break missingId;
      }
      LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loadingLayoutFullScreen);

      id = R.id.no_profile;
      View noProfile = rootView.findViewById(id);
      if (noProfile == null) {
        break missingId;
      }
      NoProfileBinding binding_noProfile = NoProfileBinding.bind(noProfile);

      id = R.id.profileRv;
      RecyclerView profileRv = rootView.findViewById(id);
      if (profileRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with the other includes, this is found as a plain View and wrapped in ToolbarBinding
      // rather than used as a widget.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentUserProfileBinding((LinearLayout) rootView, binding_loadingLayoutFullScreen,
          binding_noProfile, profileRv, binding_toolbar);
    }
    // Example: if no_profile is absent, the loading include has already been wrapped but is
    // discarded, and the message carries the resource name of R.id.no_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
