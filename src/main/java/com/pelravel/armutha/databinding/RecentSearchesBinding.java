/*
 * Binds the recent-searches layout: a list, a title, an image view named xTv, and the root
 * LinearLayout, which is exposed twice. inflate creates the tree, and bind resolves the children
 * by id, throwing when any is missing.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class RecentSearchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final LinearLayout recentSearchesParentLayout;

  @NonNull
  public final TextView recentSearchesTitle;

  @NonNull
  public final ImageView xTv;

  public RecentSearchesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recentSearchesList, @NonNull LinearLayout recentSearchesParentLayout,
      @NonNull TextView recentSearchesTitle, @NonNull ImageView xTv) {
    this.rootView = rootView;
    this.recentSearchesList = recentSearchesList;
    this.recentSearchesParentLayout = recentSearchesParentLayout;
    this.recentSearchesTitle = recentSearchesTitle;
    this.xTv = xTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call inflates against parent without attaching, so layout params fit the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recentSearchesList;
      RecyclerView recentSearchesList = rootView.findViewById(id);
      if (recentSearchesList == null) {
        break missingId;
      }

      // The parent layout is the root itself, not a looked-up child, so it cannot be missing, and
      // recentSearchesParentLayout and rootView always refer to the same object. The cast throws
      // if the root is not a LinearLayout.
      LinearLayout recentSearchesParentLayout = (LinearLayout) rootView;

      id = R.id.recentSearchesTitle;
      TextView recentSearchesTitle = rootView.findViewById(id);
      if (recentSearchesTitle == null) {
        break missingId;
      }

      id = R.id.xTv;
      ImageView xTv = rootView.findViewById(id);
      if (xTv == null) {
        break missingId;
      }

      return new RecentSearchesBinding((LinearLayout) rootView, recentSearchesList,
          recentSearchesParentLayout, recentSearchesTitle, xTv);
    }
    // id still holds the first id not found, for example R.id.xTv when only that view is absent,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
