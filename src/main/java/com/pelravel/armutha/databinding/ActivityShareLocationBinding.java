/*
 * Holds the share-location layout's views: a RelativeLayout root, a button, a current-location
 * icon, a custom map view, an address text view and an included toolbar wrapped as ToolbarBinding.
 * inflate builds the tree from the layout resource and passes it to bind. bind resolves five
 * children in declaration order and returns a binding only when each is present.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.manager.map.HuaweiGoogleMapView;

public final class ActivityShareLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnShareLocation;

  @NonNull
  public final AppCompatImageView ivCurrentLocation;

  /**
   * Typed as the project's own map view class, so the layout element with this ID must be that
   * class or a subclass. Otherwise the generic findViewById result fails with a ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final HuaweiGoogleMapView locationMapView;

  /**
   * The field name follows its layout ID, R.id.toolbarLayout, which differs from the toolbar ID
   * used by other bindings in this package.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvAddress;

  public ActivityShareLocationBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnShareLocation, @NonNull AppCompatImageView ivCurrentLocation, @NonNull HuaweiGoogleMapView locationMapView, @NonNull ToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.btnShareLocation = btnShareLocation;
    this.ivCurrentLocation = ivCurrentLocation;
    this.locationMapView = locationMapView;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShareLocation;
      AppCompatButton btnShareLocation = rootView.findViewById(id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      AppCompatImageView ivCurrentLocation = rootView.findViewById(id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.locationMapView;
      HuaweiGoogleMapView locationMapView = rootView.findViewById(id);
      if (locationMapView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. If the layout's top element changes type, this line
      // throws ClassCastException rather than the missing-view exception below.
      return new ActivityShareLocationBinding((RelativeLayout) rootView, btnShareLocation, ivCurrentLocation, locationMapView, binding_toolbarLayout, tvAddress);
    }
    // Reached only by breaking out of the labeled block. For example, a layout lacking tvAddress
    // leaves id at R.id.tvAddress, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
