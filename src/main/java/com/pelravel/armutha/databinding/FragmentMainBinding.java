/*
 * Binds the main CoordinatorLayout tree: app bar and collapsing toolbar, a loading overlay with a
 * progress bar, a search bar made of an icon and a text view, and the RecyclerView of service
 * rows. Callers inflate fragment_main or pass an existing root to bind, which finds each child by
 * ID in order and throws naming the first absent one. The root is exposed twice, as rootView and
 * as parentCoordinatorLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchBarParentLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatTextView searchTextView;

  @NonNull
  public final RecyclerView serviceRowsRv;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  public FragmentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout loadingLayout, @NonNull CoordinatorLayout parentCoordinatorLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout searchBarParentLayout,
      @NonNull ImageView searchIcon, @NonNull AppCompatTextView searchTextView,
      @NonNull RecyclerView serviceRowsRv, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingLayout = loadingLayout;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.progressBar = progressBar;
    this.searchBarParentLayout = searchBarParentLayout;
    this.searchIcon = searchIcon;
    this.searchTextView = searchTextView;
    this.serviceRowsRv = serviceRowsRv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so breaking out leaves id on the first missing view, e.g. a
    // layout lacking searchIcon and serviceRowsRv reports searchIcon.
    missingId: {
      // The XML IDs app_bar and toolbar_layout keep underscores while their fields are camel-cased
      // as appBar and toolbarLayout.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so this step cannot break out of the block; if the
      // root is not a CoordinatorLayout the cast throws ClassCastException here, before
      // progressBar is looked up.
      CoordinatorLayout parentCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchBarParentLayout;
      LinearLayout searchBarParentLayout = rootView.findViewById(id);
      if (searchBarParentLayout == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      AppCompatTextView searchTextView = rootView.findViewById(id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.serviceRowsRv;
      RecyclerView serviceRowsRv = rootView.findViewById(id);
      if (serviceRowsRv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // This cast repeats the one that produced parentCoordinatorLayout, so both fields refer to
      // the same root.
      return new FragmentMainBinding((CoordinatorLayout) rootView, appBar, loadingLayout,
          parentCoordinatorLayout, progressBar, searchBarParentLayout, searchIcon, searchTextView,
          serviceRowsRv, toolbarLayout);
    }
    // Maps the stored ID to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
