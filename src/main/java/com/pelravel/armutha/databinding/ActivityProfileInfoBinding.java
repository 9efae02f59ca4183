/*
 * Turns the inflated activity_profile_info layout into one object of typed references to its
 * views, so callers never look views up by id themselves. Both inflate overloads inflate the XML
 * and hand the result to bind. bind looks up 19 ids in a fixed order and builds the instance only
 * when all of them are found. The loading overlay and the toolbar are included layouts and get
 * their own binding objects, built by their own bind methods. If any id is missing, bind throws
 * instead of returning a partly filled object.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts whatever view it is given to ConstraintLayout, so
   * a layout with a different top element fails with ClassCastException only after every id lookup
   * has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaLevelContainer;

  @NonNull
  public final AppCompatTextView areaTextView;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatTextView emailTextView;

  /**
   * Holds a binding rather than a view, because the full-screen loader is an included layout; its
   * inner views are reached through this object.
   */
  @NonNull
  public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatEditText phoneNumberEditText;

  @NonNull
  public final AppCompatTextView phoneNumberTextView;

  @NonNull
  public final LinearLayout profileInfoButtonLayout;

  @NonNull
  public final LinearLayout profileInfoContainer;

  @NonNull
  public final AnimationButton profileInfoSaveButton;

  @NonNull
  public final NestedScrollView profileInfoScrollView;

  @NonNull
  public final BasicSnackbar profileInfoSnackbar;

  @NonNull
  public final AppCompatTextView profileInfoTitle;

  @NonNull
  public final AppCompatEditText surnameEditText;

  @NonNull
  public final AppCompatTextView surnameTextView;

  /**
   * Also a nested binding, built from the included toolbar layout, so toolbar views are read as
   * toolbar.someView and not as fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores the references as given and checks nothing; the non-null guarantee comes from bind,
   * which only calls this after every lookup succeeded.
   */
  public ActivityProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaLevelContainer, @NonNull AppCompatTextView areaTextView,
      @NonNull AppCompatSpinner countrySpinner, @NonNull AppCompatEditText emailEditText,
      @NonNull AppCompatTextView emailTextView,
      @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatEditText phoneNumberEditText, @NonNull AppCompatTextView phoneNumberTextView,
      @NonNull LinearLayout profileInfoButtonLayout, @NonNull LinearLayout profileInfoContainer,
      @NonNull AnimationButton profileInfoSaveButton, @NonNull NestedScrollView profileInfoScrollView,
      @NonNull BasicSnackbar profileInfoSnackbar, @NonNull AppCompatTextView profileInfoTitle,
      @NonNull AppCompatEditText surnameEditText, @NonNull AppCompatTextView surnameTextView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.areaLevelContainer = areaLevelContainer;
    this.areaTextView = areaTextView;
    this.countrySpinner = countrySpinner;
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
    this.nameEditText = nameEditText;
    this.nameTextView = nameTextView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextView = phoneNumberTextView;
    this.profileInfoButtonLayout = profileInfoButtonLayout;
    this.profileInfoContainer = profileInfoContainer;
    this.profileInfoSaveButton = profileInfoSaveButton;
    this.profileInfoScrollView = profileInfoScrollView;
    this.profileInfoSnackbar = profileInfoSnackbar;
    this.profileInfoTitle = profileInfoTitle;
    this.surnameEditText = surnameEditText;
    this.surnameTextView = surnameTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call; an activity passes this to setContentView to show the
   * whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the top XML element are dropped until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false: the inflater uses it to create matching
    // LayoutParams but does not add the view, and the explicit addView below does that when asked,
    // so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup stores its id in id before searching; a null result breaks out with that id
    // still set, while success for all of them returns from inside the block, so code after the
    // block runs only on failure.
    missingId: {
      id = R.id.areaLevelContainer;
      // findViewById searches rootView and all its descendants; the generic result is cast to the
      // declared type, so an id that exists on a view of another class throws ClassCastException
      // instead of breaking out.
      FrameLayout areaLevelContainer = rootView.findViewById(id);
      if (areaLevelContainer == null) {
        break missingId;
      }

      id = R.id.areaTextView;
      AppCompatTextView areaTextView = rootView.findViewById(id);
      if (areaTextView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      AppCompatSpinner countrySpinner = rootView.findViewById(id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppCompatEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AppCompatTextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.loading_layout_full_screen;
      // Looked up as a plain View because only the included layout's own bind knows its inner
      // views; that call may throw its own missing-view exception naming an id inside the loader
      // layout.
      View loadingLayoutFullScreen = rootView.findViewById(id);
      if (loadingLayoutFullScreen == null) {
        break missingId;
      }
      LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loadingLayoutFullScreen);

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      AppCompatEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      AppCompatTextView phoneNumberTextView = rootView.findViewById(id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.profileInfoButtonLayout;
      LinearLayout profileInfoButtonLayout = rootView.findViewById(id);
      if (profileInfoButtonLayout == null) {
        break missingId;
      }

      id = R.id.profileInfoContainer;
      LinearLayout profileInfoContainer = rootView.findViewById(id);
      if (profileInfoContainer == null) {
        break missingId;
      }

      id = R.id.profileInfoSaveButton;
      AnimationButton profileInfoSaveButton = rootView.findViewById(id);
      if (profileInfoSaveButton == null) {
        break missingId;
      }

      id = R.id.profileInfoScrollView;
      NestedScrollView profileInfoScrollView = rootView.findViewById(id);
      if (profileInfoScrollView == null) {
        break missingId;
      }

      id = R.id.profileInfoSnackbar;
      BasicSnackbar profileInfoSnackbar = rootView.findViewById(id);
      if (profileInfoSnackbar == null) {
        break missingId;
      }

      id = R.id.profileInfoTitle;
      AppCompatTextView profileInfoTitle = rootView.findViewById(id);
      if (profileInfoTitle == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      AppCompatEditText surnameEditText = rootView.findViewById(id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameTextView;
      AppCompatTextView surnameTextView = rootView.findViewById(id);
      if (surnameTextView == null) {
        break missingId;
      }

      // The toolbar is checked last, so when both it and an earlier view such as nameEditText are
      // absent, the error names nameEditText.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the loader: the found view is handed to the toolbar's bind, which checks
      // and may reject its inner views.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityProfileInfoBinding((ConstraintLayout) rootView, areaLevelContainer,
          areaTextView, countrySpinner, emailEditText, emailTextView, binding_loadingLayoutFullScreen,
          nameEditText, nameTextView, phoneNumberEditText, phoneNumberTextView,
          profileInfoButtonLayout, profileInfoContainer, profileInfoSaveButton, profileInfoScrollView,
          profileInfoSnackbar, profileInfoTitle, surnameEditText, surnameTextView, binding_toolbar);
    }
    // Reached only through a break. If emailEditText is missing, id still holds R.id.emailEditText
    // and getResourceName turns it into its package:type/entry name for the message; an id unknown
    // to the resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
