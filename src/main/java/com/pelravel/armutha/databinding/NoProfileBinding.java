/*
 * Binds the no_profile layout to final fields: a FrameLayout root holding a button, an image and
 * three text views. inflate builds the tree and hands its root to bind. bind looks up each child
 * by its underscore-named ID and throws a NullPointerException naming the first one absent;
 * otherwise it constructs the binding. The root is kept twice, as rootView and notLoggedinCl.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class NoProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton newProjectBtn;

  @NonNull
  public final FrameLayout notLoggedinCl;

  @NonNull
  public final AppCompatImageView notLoggedinImage;

  @NonNull
  public final AppCompatTextView notLoggedinLoginTv;

  @NonNull
  public final TextView notLoggedinMessageTv;

  @NonNull
  public final TextView notLoggedinTitleTv;

  /**
   * Stores the views unchecked; only bind verifies that each is present.
   */
  public NoProfileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton newProjectBtn,
      @NonNull FrameLayout notLoggedinCl, @NonNull AppCompatImageView notLoggedinImage,
      @NonNull AppCompatTextView notLoggedinLoginTv, @NonNull TextView notLoggedinMessageTv,
      @NonNull TextView notLoggedinTitleTv) {
    this.rootView = rootView;
    this.newProjectBtn = newProjectBtn;
    this.notLoggedinCl = notLoggedinCl;
    this.notLoggedinImage = notLoggedinImage;
    this.notLoggedinLoginTv = notLoggedinLoginTv;
    this.notLoggedinMessageTv = notLoggedinMessageTv;
    this.notLoggedinTitleTv = notLoggedinTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.no_profile, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Resource IDs here use underscore names such as new_project_btn while the fields use
      // camelCase, so the error message reports the underscore name.
      id = R.id.new_project_btn;
      AppCompatButton newProjectBtn = rootView.findViewById(id);
      if (newProjectBtn == null) {
        break missingId;
      }

      // Cast, not looked up, so notLoggedinCl is the root itself; a root of another type throws
      // ClassCastException.
      FrameLayout notLoggedinCl = (FrameLayout) rootView;

      id = R.id.not_loggedin_image;
      AppCompatImageView notLoggedinImage = rootView.findViewById(id);
      if (notLoggedinImage == null) {
        break missingId;
      }

      id = R.id.not_loggedin_login_tv;
      AppCompatTextView notLoggedinLoginTv = rootView.findViewById(id);
      if (notLoggedinLoginTv == null) {
        break missingId;
      }

      id = R.id.not_loggedin_message_tv;
      // Typed as plain TextView while the login view above is an AppCompatTextView; any TextView
      // subclass with this ID satisfies the lookup.
      TextView notLoggedinMessageTv = rootView.findViewById(id);
      if (notLoggedinMessageTv == null) {
        break missingId;
      }

      id = R.id.not_loggedin_title_tv;
      TextView notLoggedinTitleTv = rootView.findViewById(id);
      if (notLoggedinTitleTv == null) {
        break missingId;
      }

      return new NoProfileBinding((FrameLayout) rootView, newProjectBtn, notLoggedinCl,
          notLoggedinImage, notLoggedinLoginTv, notLoggedinMessageTv, notLoggedinTitleTv);
    }
    // If only not_loggedin_message_tv is absent, id is R.id.not_loggedin_message_tv at the break,
    // and its full name, ending in id/not_loggedin_message_tv, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
