/*
 * Gives typed access to fragment_arealevel_list: a FrameLayout root holding a RecyclerView and a
 * search bar made of a LinearLayout, an edit text and an icon. The inflate overloads produce the
 * root view, and bind looks up the four children by id before calling the constructor. The fields
 * are final and non-null once bind returns.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentArealevelListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView areaLevelRecycler;

  @NonNull
  public final LinearLayout searchBarParentLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchIcon;

  public FragmentArealevelListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView areaLevelRecycler, @NonNull LinearLayout searchBarParentLayout,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.areaLevelRecycler = areaLevelRecycler;
    this.searchBarParentLayout = searchBarParentLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
  }

  /**
   * Narrows the interface's View return to FrameLayout, so callers can use frame-specific API
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArealevelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are ignored, and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArealevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and any attachment happens through the explicit addView below.
    // This keeps the layout's own FrameLayout as the root handed to bind. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_arealevel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArealevelListBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // Checks run in field order: recycler, search bar layout, edit text, icon. For example, if
    // both the edit text and the icon are absent, id stops at R.id.searchEditText and only that
    // name appears in the message.
    missingId: {
      id = R.id.areaLevelRecycler;
      RecyclerView areaLevelRecycler = rootView.findViewById(id);
      if (areaLevelRecycler == null) {
        break missingId;
      }

      id = R.id.searchBarParentLayout;
      LinearLayout searchBarParentLayout = rootView.findViewById(id);
      if (searchBarParentLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentArealevelListBinding((FrameLayout) rootView, areaLevelRecycler,
          searchBarParentLayout, searchEditText, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
