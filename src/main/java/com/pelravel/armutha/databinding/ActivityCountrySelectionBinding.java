/*
 * Binds the country selection layout to three typed fields, a RecyclerView, an AnimationButton and
 * a title text view, under a RelativeLayout root. inflate creates the layout unattached and passes
 * it to bind. bind looks the three ids up in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;

public final class ActivityCountrySelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerview;

  @NonNull
  public final AnimationButton selectCountryButton;

  @NonNull
  public final AppCompatTextView selectCountryTitle;

  public ActivityCountrySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView countryRecyclerview, @NonNull AnimationButton selectCountryButton,
      @NonNull AppCompatTextView selectCountryTitle) {
    this.rootView = rootView;
    this.countryRecyclerview = countryRecyclerview;
    this.selectCountryButton = selectCountryButton;
    this.selectCountryTitle = selectCountryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent; attaching,
    // when asked, is done by addView.
    View root = inflater.inflate(R.layout.activity_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // If both countryRecyclerview and selectCountryTitle were absent, the error would name
    // countryRecyclerview, since it is checked first.
    missingId: {
      id = R.id.countryRecyclerview;
      RecyclerView countryRecyclerview = rootView.findViewById(id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      id = R.id.selectCountryButton;
      AnimationButton selectCountryButton = rootView.findViewById(id);
      if (selectCountryButton == null) {
        break missingId;
      }

      id = R.id.selectCountryTitle;
      AppCompatTextView selectCountryTitle = rootView.findViewById(id);
      if (selectCountryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout, the type getRoot returns.
      return new ActivityCountrySelectionBinding((RelativeLayout) rootView, countryRecyclerview,
          selectCountryButton, selectCountryTitle);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
