/*
 * Binds the profile_item layout, a LinearLayout root holding three included views. Each is wrapped
 * in its own binding: ProfileDetailViewBinding, ProfilePaymentViewBinding and
 * ProfileSupportViewBinding. bind finds each included view by id and hands it to that class's
 * bind, so one call builds the whole tree of typed references. Callers reach inner views through
 * the three nested fields.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProfileDetailViewBinding profileDetailView;

  @NonNull
  public final ProfilePaymentViewBinding profilePaymentView;

  @NonNull
  public final ProfileSupportViewBinding profileSupportView;

  public ProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileDetailViewBinding profileDetailView,
      @NonNull ProfilePaymentViewBinding profilePaymentView,
      @NonNull ProfileSupportViewBinding profileSupportView) {
    this.rootView = rootView;
    this.profileDetailView = profileDetailView;
    this.profilePaymentView = profilePaymentView;
    this.profileSupportView = profileSupportView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // @formatter:off
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned inside the call, so a null result still leaves the right id for the
      // message below.
      View profileDetailView = rootView.findViewById(id = R.id.profile_detail_view);
      if (profileDetailView == null) {
        break missingId;
      }
      // This nested bind runs before the next include is looked up. Any exception it throws
      // propagates straight out, so the outer missing-view handler is not reached in that case.
      ProfileDetailViewBinding binding_profileDetailView = ProfileDetailViewBinding.bind(profileDetailView);

      View profilePaymentView = rootView.findViewById(id = R.id.profile_payment_view);
      if (profilePaymentView == null) {
        break missingId;
      }
      ProfilePaymentViewBinding binding_profilePaymentView = ProfilePaymentViewBinding.bind(profilePaymentView);

      View profileSupportView = rootView.findViewById(id = R.id.profile_support_view);
      if (profileSupportView == null) {
        break missingId;
      }
      ProfileSupportViewBinding binding_profileSupportView = ProfileSupportViewBinding.bind(profileSupportView);

      // The root is cast to LinearLayout only after all three nested bindings succeed, so a root
      // of another type surfaces last, as ClassCastException.
      return new ProfileItemBinding((LinearLayout) rootView, binding_profileDetailView,
          binding_profilePaymentView, binding_profileSupportView);
    }
    // Reached only when one of the three include ids is not found. For example, if
    // R.id.profile_payment_view is absent, the already built detail binding is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
