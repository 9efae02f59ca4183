/*
 * Binds the no_notifications layout to final fields: a FrameLayout root with an image, three text
 * views and an AppCompatButton. inflate builds the tree and passes its root to bind. bind looks up
 * each child by ID in field order, throws a NullPointerException naming the first ID not found,
 * and otherwise constructs the binding. The root is stored twice, as rootView and
 * noNotificationsCl.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class NoNotificationsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView animationImage;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final AppCompatButton newProjectButton;

  @NonNull
  public final AppCompatTextView noNotificationMessage;

  /**
   * Holds the root FrameLayout itself, not a child found by ID, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout noNotificationsCl;

  @NonNull
  public final AppCompatTextView notificationTitleTv;

  public NoNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView animationImage, @NonNull AppCompatTextView loginTv,
      @NonNull AppCompatButton newProjectButton, @NonNull AppCompatTextView noNotificationMessage,
      @NonNull FrameLayout noNotificationsCl, @NonNull AppCompatTextView notificationTitleTv) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.loginTv = loginTv;
    this.newProjectButton = newProjectButton;
    this.noNotificationMessage = noNotificationMessage;
    this.noNotificationsCl = noNotificationsCl;
    this.notificationTitleTv = notificationTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout parameters and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.no_notifications, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.animationImage;
      AppCompatImageView animationImage = rootView.findViewById(id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.loginTv;
      AppCompatTextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      // The result of findViewById is cast to the declared type, so a view with this ID that is
      // not an AppCompatButton throws ClassCastException, not the missing-view error.
      id = R.id.newProjectButton;
      AppCompatButton newProjectButton = rootView.findViewById(id);
      if (newProjectButton == null) {
        break missingId;
      }

      id = R.id.noNotificationMessage;
      AppCompatTextView noNotificationMessage = rootView.findViewById(id);
      if (noNotificationMessage == null) {
        break missingId;
      }

      // The cast comes after four successful lookups, so a root that is not a FrameLayout surfaces
      // as ClassCastException only once those views were found.
      FrameLayout noNotificationsCl = (FrameLayout) rootView;

      id = R.id.notificationTitleTv;
      AppCompatTextView notificationTitleTv = rootView.findViewById(id);
      if (notificationTitleTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, making rootView and noNotificationsCl the same
      // FrameLayout.
      return new NoNotificationsBinding((FrameLayout) rootView, animationImage, loginTv,
          newProjectButton, noNotificationMessage, noNotificationsCl, notificationTitleTv);
    }
    // If only notificationTitleTv is absent, every earlier lookup passes, id is
    // R.id.notificationTitleTv, and its package:type/entry name follows the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
