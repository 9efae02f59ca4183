/*
 * Binds fragment_reviews, whose root is a ViewSwitcher holding a ListView of comments and a
 * RelativeLayout with a ProgressBar. The inflate overloads create the tree and pass its root to
 * bind. bind finds the list, the loading layout and the progress bar by id, then reuses the root
 * itself as the viewSwitcher field. If any of those three lookups fails, binding stops with a
 * NullPointerException naming the id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  public final ViewSwitcher rootView;

  @NonNull
  public final ListView commentsListView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as rootView. bind takes it from the root by cast with no lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  public FragmentReviewsBinding(@NonNull ViewSwitcher rootView,
      @NonNull ListView commentsListView, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.commentsListView = commentsListView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list, loading layout, then progress bar, with id set before each. Example: a
    // layout lacking loadingLayout breaks with id equal to R.id.loadingLayout, and progressBar is
    // never searched.
    missingId: {
      id = R.id.commentsListView;
      ListView commentsListView = rootView.findViewById(id);
      if (commentsListView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ViewSwitcher, or this cast throws ClassCastException. This happens only
      // after the three children have been found.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      return new FragmentReviewsBinding((ViewSwitcher) rootView, commentsListView, loadingLayout,
          progressBar, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
