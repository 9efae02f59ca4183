/*
 * Holds typed references to every required view of the fragment_service_details layout, so callers
 * reach them without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up each id in a fixed order and builds the object only after all of them
 * are found. The first absent id ends the lookup with a NullPointerException that names it. All
 * fields are final and are set once, in the constructor.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentServiceDetailsBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnimationButton animationButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ViewSwitcher placeholderSwitcher;

  @NonNull
  public final CoordinatorLayout profileMainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final RecyclerView ratingsSlider;

  @NonNull
  public final TextView seeAllReviewsButton;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceNumber;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument as given, with no checks; bind is the path that confirms every view
   * exists before calling this.
   */
  public FragmentServiceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationButton animationButton, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView commentsTitle,
      @NonNull RelativeLayout loadingLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout parent, @NonNull ViewSwitcher placeholderSwitcher,
      @NonNull CoordinatorLayout profileMainLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView ratingTitle, @NonNull RecyclerView ratingsSlider,
      @NonNull TextView seeAllReviewsButton, @NonNull ImageView serviceImage,
      @NonNull TextView serviceNumber, @NonNull TextView serviceTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationButton = animationButton;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentsTitle = commentsTitle;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.parent = parent;
    this.placeholderSwitcher = placeholderSwitcher;
    this.profileMainLayout = profileMainLayout;
    this.progressBar = progressBar;
    this.ratingTitle = ratingTitle;
    this.ratingsSlider = ratingsSlider;
    this.seeAllReviewsButton = seeAllReviewsButton;
    this.serviceImage = serviceImage;
    this.serviceNumber = serviceNumber;
    this.serviceTitle = serviceTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the inflater has no parent to resolve the root's layout attributes
    // against; the caller attaches the result later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent but
    // leaves attaching to the next step. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated root goes through bind, so a layout that lacks any required id fails
    // here rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. The block returns on success, so the code after it runs only after a break.
    missingId: {
      id = R.id.animationButton;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      AnimationButton animationButton = rootView.findViewById(id);
      if (animationButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.commentsTitle;
      TextView commentsTitle = rootView.findViewById(id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly. A root that is not a RelativeLayout
      // therefore throws ClassCastException at this point, before placeholderSwitcher and the
      // later ids are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.placeholderSwitcher;
      ViewSwitcher placeholderSwitcher = rootView.findViewById(id);
      if (placeholderSwitcher == null) {
        break missingId;
      }

      id = R.id.profileMainLayout;
      CoordinatorLayout profileMainLayout = rootView.findViewById(id);
      if (profileMainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = rootView.findViewById(id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.ratingsSlider;
      RecyclerView ratingsSlider = rootView.findViewById(id);
      if (ratingsSlider == null) {
        break missingId;
      }

      id = R.id.seeAllReviewsButton;
      TextView seeAllReviewsButton = rootView.findViewById(id);
      if (seeAllReviewsButton == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceNumber;
      TextView serviceNumber = rootView.findViewById(id);
      if (serviceNumber == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentServiceDetailsBinding((RelativeLayout) rootView, animationButton, appbar,
          collapsingToolbarLayout, commentsTitle, loadingLayout, nestedScrollView, parent,
          placeholderSwitcher, profileMainLayout, progressBar, ratingTitle, ratingsSlider,
          seeAllReviewsButton, serviceImage, serviceNumber, serviceTitle, toolbar);
    }
    // Example: if the first six lookups succeed but placeholderSwitcher is absent, id still holds
    // R.id.placeholderSwitcher, and the message is the prefix followed by that id's resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
