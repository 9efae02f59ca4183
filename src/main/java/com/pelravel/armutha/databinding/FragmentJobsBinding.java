/*
 * Binds the fragment_jobs layout: a LinearLayout root holding a RecyclerView and two included
 * layouts, one for full-screen loading and one for an empty list. inflate builds the tree and
 * calls bind. bind finds the list, then each include in turn, and wraps each include in its own
 * binding class. The first id not found stops binding with a NullPointerException that names it.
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

public final class FragmentJobsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView jobsRv;

  /**
   * Wraps the included loading layout, which bind finds under the loading_layout_full_screen id.
   */
  @NonNull
  public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

  /**
   * Wraps the included layout found under the no_jobs id; the field name is camelCase while the id
   * uses underscores.
   */
  @NonNull
  public final NoJobsBinding noJobs;

  public FragmentJobsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView jobsRv,
      @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
      @NonNull NoJobsBinding noJobs) {
    this.rootView = rootView;
    this.jobsRv = jobsRv;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
    this.noJobs = noJobs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jobs, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.jobsRv;
      RecyclerView jobsRv = (RecyclerView) rootView.findViewById(id);
      if (jobsRv == null) {
        break missingId;
      }

      id = R.id.loading_layout_full_screen;
      View loadingLayoutFullScreen = rootView.findViewById(id);
      if (loadingLayoutFullScreen == null) {
        break missingId;
      }
      // The loading binding is built before no_jobs is looked up. Its bind therefore runs, and can
      // throw, even when no_jobs would be reported missing.
      LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loadingLayoutFullScreen);

      id = R.id.no_jobs;
      View noJobs = rootView.findViewById(id);
      if (noJobs == null) {
        break missingId;
      }
      NoJobsBinding binding_noJobs = NoJobsBinding.bind(noJobs);

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new FragmentJobsBinding((LinearLayout) rootView, jobsRv,
          binding_loadingLayoutFullScreen, binding_noJobs);
    }
    // For example, a missing empty-list include gives "com.pelravel.armutha:id/no_jobs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
