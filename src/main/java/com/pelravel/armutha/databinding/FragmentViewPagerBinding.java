/*
 * Binds the fragment_view_pager layout: two FrameLayouts, a NestedScrollView, a LinearLayout
 * holding tabs, a TabLayout, a ViewFlipper, and five included layouts wrapped in their own binding
 * classes. inflate inflates the layout and passes its root to bind. bind checks the eleven ids in
 * a fixed order and wraps each include as soon as it is found. A failing nested bind therefore
 * stops the process before later ids are tried. A missing id throws a NullPointerException that
 * names it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentViewPagerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout jobsContainer;

  @NonNull
  public final FrameLayout jobsLayout;

  /**
   * This and the next three fields are nested bindings built from the roots of included layouts,
   * not single widgets.
   */
  @NonNull
  public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

  @NonNull
  public final LoginForJobsBinding loginForJobs;

  @NonNull
  public final NeedCreatePasswordBinding needCreatePassword;

  @NonNull
  public final NeedPhoneVerifyBinding needPhoneVerify;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * A Material Components tab strip; the cast in bind fails if the view under this id is another
   * class.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores arguments as given; bind is the path that verifies every one exists first.
   */
  public FragmentViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout jobsContainer, @NonNull FrameLayout jobsLayout,
      @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
      @NonNull LoginForJobsBinding loginForJobs,
      @NonNull NeedCreatePasswordBinding needCreatePassword,
      @NonNull NeedPhoneVerifyBinding needPhoneVerify, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull ToolbarBinding toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.jobsContainer = jobsContainer;
    this.jobsLayout = jobsLayout;
    this.loadingLayoutFullScreen = loadingLayoutFullScreen;
    this.loginForJobs = loginForJobs;
    this.needCreatePassword = needCreatePassword;
    this.needPhoneVerify = needPhoneVerify;
    this.nestedScrollView = nestedScrollView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without a container to resolve its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried; the block returns on success, so the code after it runs
    // only after a break.
    missingId: {
      id = R.id.jobsContainer;
      FrameLayout jobsContainer = rootView.findViewById(id);
      if (jobsContainer == null) {
        break missingId;
      }

      id = R.id.jobsLayout;
      FrameLayout jobsLayout = rootView.findViewById(id);
      if (jobsLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout_full_screen;
      // Found as a plain View because only the nested binding class needs its concrete type.
      View loadingLayoutFullScreen = rootView.findViewById(id);
      if (loadingLayoutFullScreen == null) {
        break missingId;
      }
      // Wrapped immediately, so any failure inside this nested bind surfaces before login_for_jobs
      // is looked up.
      LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loadingLayoutFullScreen);

      id = R.id.login_for_jobs;
      View loginForJobs = rootView.findViewById(id);
      if (loginForJobs == null) {
        break missingId;
      }
      LoginForJobsBinding binding_loginForJobs = LoginForJobsBinding.bind(loginForJobs);

      id = R.id.need_create_password;
      View needCreatePassword = rootView.findViewById(id);
      if (needCreatePassword == null) {
        break missingId;
      }
      NeedCreatePasswordBinding binding_needCreatePassword = NeedCreatePasswordBinding.bind(needCreatePassword);

      id = R.id.need_phone_verify;
      View needPhoneVerify = rootView.findViewById(id);
      if (needPhoneVerify == null) {
        break missingId;
      }
      // By this point four includes have been wrapped; if a later id is missing, they are
      // discarded along with everything else.
      NeedPhoneVerifyBinding binding_needPhoneVerify = NeedPhoneVerifyBinding.bind(needPhoneVerify);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an include, found as a View and wrapped in ToolbarBinding rather than used
      // as a widget.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewFlipper;
      // Checked last, so a missing viewFlipper is reported only after all five nested bindings
      // have been built.
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentViewPagerBinding((LinearLayout) rootView, jobsContainer, jobsLayout,
          binding_loadingLayoutFullScreen, binding_loginForJobs, binding_needCreatePassword,
          binding_needPhoneVerify, nestedScrollView, tabContainer, tabLayout, binding_toolbar,
          viewFlipper);
    }
    // Example: if jobsContainer and jobsLayout are found but loading_layout_full_screen is absent,
    // id holds R.id.loading_layout_full_screen, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
