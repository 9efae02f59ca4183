/*
 * Binds the search screen layout: a back button, a RecyclerView of hits, a SearchView, a
 * ViewSwitcher, and two included sections wrapped in PopularServicesBinding and
 * RecentSearchesBinding. bind resolves six children by ID in order, wraps the two included roots
 * in their own bindings, and only then constructs the object. A missing view stops the sequence
 * and raises a NullPointerException naming it. inflate is the usual entry point and always ends in
 * bind.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivitySearchServiceAlgoliaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Points at the same view object as rootView; bind fills it from the root itself rather than
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout activitySearchService;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView hits;

  @NonNull
  public final PopularServicesBinding popularSearchesParentLayout;

  @NonNull
  public final RecentSearchesBinding recentSearchesParentLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ViewSwitcher searchViewSwitcher;

  public ActivitySearchServiceAlgoliaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activitySearchService, @NonNull AppCompatImageView backButton, @NonNull RecyclerView hits, @NonNull PopularServicesBinding popularSearchesParentLayout, @NonNull RecentSearchesBinding recentSearchesParentLayout, @NonNull SearchView searchView, @NonNull ViewSwitcher searchViewSwitcher) {
    this.rootView = rootView;
    this.activitySearchService = activitySearchService;
    this.backButton = backButton;
    this.hits = hits;
    this.popularSearchesParentLayout = popularSearchesParentLayout;
    this.recentSearchesParentLayout = recentSearchesParentLayout;
    this.searchView = searchView;
    this.searchViewSwitcher = searchViewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchServiceAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchServiceAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_service_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchServiceAlgoliaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.hits;
      RecyclerView hits = rootView.findViewById(id);
      if (hits == null) {
        break missingId;
      }

      // The included layouts are found by underscore IDs while the fields use camelCase names.
      // Renaming the include's ID in the layout therefore means changing the R.id reference here,
      // not the field.
      id = R.id.popular_searches_parent_layout;
      View popularSearchesParentLayout = rootView.findViewById(id);
      if (popularSearchesParentLayout == null) {
        break missingId;
      }
      // The raw View is handed to PopularServicesBinding.bind, so the field holds that section's
      // binding rather than the bare View found here.
      PopularServicesBinding binding_popularSearchesParentLayout = PopularServicesBinding.bind(popularSearchesParentLayout);

      id = R.id.recent_searches_parent_layout;
      View recentSearchesParentLayout = rootView.findViewById(id);
      if (recentSearchesParentLayout == null) {
        break missingId;
      }
      RecentSearchesBinding binding_recentSearchesParentLayout = RecentSearchesBinding.bind(recentSearchesParentLayout);

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewSwitcher;
      ViewSwitcher searchViewSwitcher = rootView.findViewById(id);
      if (searchViewSwitcher == null) {
        break missingId;
      }

      // The field is taken from the root itself, so no ID check can fail here; only the cast can,
      // if the layout's root is not a LinearLayout.
      LinearLayout activitySearchService = (LinearLayout) rootView;

      return new ActivitySearchServiceAlgoliaBinding((LinearLayout) rootView, activitySearchService, backButton, hits, binding_popularSearchesParentLayout, binding_recentSearchesParentLayout, searchView, searchViewSwitcher);
    }
    // Reached only via break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
