/*
 * Wraps an animated-button layout and holds typed references to its views, so callers need no
 * lookups of their own. The inflate overloads build the view tree and pass its root to bind, which
 * finds each required child by ID. bind can also be called on a tree inflated elsewhere. All
 * fields are set once in the constructor and never change.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelravel.armutha.R;

public final class AnimButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout buttonParent;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final LinearLayout loadingParent;

  @NonNull
  public final AppCompatTextView loadingText;

  public AnimButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout buttonParent,
      @NonNull AppCompatTextView buttonText, @NonNull LinearLayout loadingParent,
      @NonNull AppCompatTextView loadingText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonParent = buttonParent;
    this.buttonText = buttonText;
    this.loadingParent = loadingParent;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is not in any hierarchy and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.anim_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimButtonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the error names the first missing view in lookup order.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout buttonParent = (ConstraintLayout) rootView;

      id = R.id.buttonText;
      AppCompatTextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.loadingParent;
      LinearLayout loadingParent = rootView.findViewById(id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.loadingText;
      AppCompatTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      return new AnimButtonBinding((ConstraintLayout) rootView, animationView, buttonParent,
          buttonText, loadingParent, loadingText);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
