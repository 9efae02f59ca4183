/*
 * Binds the fragment_notifications layout: a LinearLayout root holding loading containers, a list,
 * a pager, two progress bars, a view switcher, and four included layouts whose views are reached
 * through their own binding classes. inflate builds the tree and passes it to bind. bind resolves
 * twelve ids in a fixed order and wraps each include as soon as it is found. A single missing id
 * aborts the whole binding with a NullPointerException, so no partly filled instance is ever
 * returned.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelravel.armutha.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout clickLoadingLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * needCreatePassword, needPhoneVerify, noNotifications and toolbar hold bindings of included
   * layouts rather than views, so callers go through them to reach the inner widgets.
   */
  @NonNull
  public final NeedCreatePasswordBinding needCreatePassword;

  @NonNull
  public final NeedPhoneVerifyBinding needPhoneVerify;

  @NonNull
  public final NoNotificationsBinding noNotifications;

  @NonNull
  public final ListView notificationLv;

  @NonNull
  public final FrameLayout notificationsPagerMainLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * progressBar and progressBar2 share a type and are told apart only by their ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  public FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clickLoadingLayout, @NonNull RelativeLayout loadingLayout,
      @NonNull NeedCreatePasswordBinding needCreatePassword,
      @NonNull NeedPhoneVerifyBinding needPhoneVerify,
      @NonNull NoNotificationsBinding noNotifications, @NonNull ListView notificationLv,
      @NonNull FrameLayout notificationsPagerMainLayout, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull ToolbarBinding toolbar, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.clickLoadingLayout = clickLoadingLayout;
    this.loadingLayout = loadingLayout;
    this.needCreatePassword = needCreatePassword;
    this.needPhoneVerify = needPhoneVerify;
    this.noNotifications = noNotifications;
    this.notificationLv = notificationLv;
    this.notificationsPagerMainLayout = notificationsPagerMainLayout;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.toolbar = toolbar;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root. The branch below
    // attaches by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error names the
      // earliest, clickLoadingLayout before loadingLayout and so on.
      id = R.id.clickLoadingLayout;
      FrameLayout clickLoadingLayout = (FrameLayout) rootView.findViewById(id);
      if (clickLoadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.need_create_password;
      View needCreatePassword = rootView.findViewById(id);
      if (needCreatePassword == null) {
        break missingId;
      }
      // Each include is wrapped right after its null check. The nested bind therefore runs before
      // later ids are checked, so anything it throws surfaces before a missing pager or toolbar
      // would be reported.
      NeedCreatePasswordBinding binding_needCreatePassword = NeedCreatePasswordBinding.bind(needCreatePassword);

      id = R.id.need_phone_verify;
      View needPhoneVerify = rootView.findViewById(id);
      if (needPhoneVerify == null) {
        break missingId;
      }
      NeedPhoneVerifyBinding binding_needPhoneVerify = NeedPhoneVerifyBinding.bind(needPhoneVerify);

      id = R.id.no_notifications;
      View noNotifications = rootView.findViewById(id);
      if (noNotifications == null) {
        break missingId;
      }
      NoNotificationsBinding binding_noNotifications = NoNotificationsBinding.bind(noNotifications);

      id = R.id.notificationLv;
      ListView notificationLv = (ListView) rootView.findViewById(id);
      if (notificationLv == null) {
        break missingId;
      }

      id = R.id.notificationsPagerMainLayout;
      FrameLayout notificationsPagerMainLayout = (FrameLayout) rootView.findViewById(id);
      if (notificationsPagerMainLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id belongs to an include, so it is stored as a ToolbarBinding and never as a
      // widget.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // All twelve lookups succeeded. rootView is cast to LinearLayout, which throws
      // ClassCastException if bind was given some other root.
      return new FragmentNotificationsBinding((LinearLayout) rootView, clickLoadingLayout,
          loadingLayout, binding_needCreatePassword, binding_needPhoneVerify,
          binding_noNotifications, notificationLv, notificationsPagerMainLayout, pager,
          progressBar, progressBar2, binding_toolbar, viewSwitcher);
    }
    // id still holds the failing lookup; for an absent view switcher the message would end in
    // id/viewSwitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
