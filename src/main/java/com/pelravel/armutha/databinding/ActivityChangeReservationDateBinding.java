/*
 * Gives the change reservation date screen typed, final references to its views under a
 * LinearLayout root. inflate creates the layout unattached, adds it to a parent only on request,
 * then calls bind. bind looks up six ids in order, turning the loading and toolbar includes into
 * their own bindings. A missing view ends the lookups with a NullPointerException naming its id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityChangeReservationDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnimationButton changeDateButton;

  @NonNull
  public final BasicSnackbar customSnackbar;

  /**
   * Wraps the included full-screen loading layout; its inner views are reached through this
   * binding.
   */
  @NonNull
  public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

  @NonNull
  public final AppCompatImageView notAvailableImage;

  @NonNull
  public final FrameLayout reservationDateContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityChangeReservationDateBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationButton changeDateButton, @NonNull BasicSnackbar customSnackbar,
      @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
      @NonNull AppCompatImageView notAvailableImage,
      @NonNull FrameLayout reservationDateContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.changeDateButton = changeDateButton;
    this.customSnackbar = customSnackbar;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
    this.notAvailableImage = notAvailableImage;
    this.reservationDateContainer = reservationDateContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ActivityChangeReservationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeReservationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is this layout's own top view, which bind requires;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_change_reservation_date, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeReservationDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.changeDateButton;
      AnimationButton changeDateButton = rootView.findViewById(id);
      if (changeDateButton == null) {
        break missingId;
      }

      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      // The loading include is found by id, then its binding's bind checks the views inside it and
      // may throw before notAvailableImage and the later ids are tried.
      id = R.id.loading_layout_full_screen;
      View loadingLayoutFullScreen = rootView.findViewById(id);
      if (loadingLayoutFullScreen == null) {
        break missingId;
      }
      LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loadingLayoutFullScreen);

      id = R.id.notAvailableImage;
      AppCompatImageView notAvailableImage = rootView.findViewById(id);
      if (notAvailableImage == null) {
        break missingId;
      }

      id = R.id.reservationDateContainer;
      FrameLayout reservationDateContainer = rootView.findViewById(id);
      if (reservationDateContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's top view is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityChangeReservationDateBinding((LinearLayout) rootView, changeDateButton,
          customSnackbar, binding_loadingLayoutFullScreen, notAvailableImage,
          reservationDateContainer, binding_toolbar);
    }
    // Names the id that failed last, for example reservationDateContainer if it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
