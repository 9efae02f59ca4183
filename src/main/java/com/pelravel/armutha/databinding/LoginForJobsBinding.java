/*
 * Binds the login_for_jobs layout. inflate creates the FrameLayout root detached and may add it to
 * a parent. bind then looks up an image, a text view and a button by id beneath that root. Every
 * lookup must succeed, and the first one that fails ends construction with a NullPointerException
 * naming that view's resource.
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
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class LoginForJobsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView animationImage;

  @NonNull
  public final FrameLayout loginForJobsLayout;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final AppCompatButton startNewJobButton;

  public LoginForJobsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView animationImage, @NonNull FrameLayout loginForJobsLayout,
      @NonNull TextView loginTv, @NonNull AppCompatButton startNewJobButton) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.loginForJobsLayout = loginForJobsLayout;
    this.loginTv = loginTv;
    this.startNewJobButton = startNewJobButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_for_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForJobsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with animation_image
    // found but loginTv absent, id is left at R.id.loginTv and the error names it, even if
    // startNewJobButton is also absent.
    missingId: {
      id = R.id.animation_image;
      AppCompatImageView animationImage = rootView.findViewById(id);
      if (animationImage == null) {
        break missingId;
      }

      // The layout field is the root itself, so it needs no lookup; the cast throws
      // ClassCastException for a root that is not a FrameLayout.
      FrameLayout loginForJobsLayout = (FrameLayout) rootView;

      id = R.id.loginTv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.startNewJobButton;
      AppCompatButton startNewJobButton = rootView.findViewById(id);
      if (startNewJobButton == null) {
        break missingId;
      }

      return new LoginForJobsBinding((FrameLayout) rootView, animationImage, loginForJobsLayout,
          loginTv, startNewJobButton);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
