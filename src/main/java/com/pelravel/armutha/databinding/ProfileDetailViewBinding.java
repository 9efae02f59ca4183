/*
 * Binds the profile_detail_view layout into eleven typed references plus the root. They are four
 * text views, three images, two divider views, a CircleImageView from the
 * de.hdodenhof.circleimageview package and the container. inflate inflates the layout and
 * delegates to bind. bind walks the children in a fixed order, casts each to the type its field
 * expects, and builds the binding only when every lookup succeeds. The root is reused as
 * profileDetailContainer instead of being looked up.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileDetailViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View accountGrayLine;

  @NonNull
  public final AppCompatTextView accountInfoText;

  @NonNull
  public final AppCompatImageView accountRightArrow;

  @NonNull
  public final AppCompatTextView changePasswordText;

  @NonNull
  public final AppCompatTextView helloText;

  @NonNull
  public final View passwordGrayLine;

  @NonNull
  public final AppCompatImageView passwordRightArrow;

  @NonNull
  public final AppCompatImageView profileCameraImage;

  @NonNull
  public final ConstraintLayout profileDetailContainer;

  @NonNull
  public final CircleImageView profileThumbnail;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Parameters follow alphabetical field order after the root, and bind must pass them in that
   * order. Several parameters share a type, so a swapped pair would still compile and put a view
   * in the wrong field.
   */
  public ProfileDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountGrayLine, @NonNull AppCompatTextView accountInfoText,
      @NonNull AppCompatImageView accountRightArrow, @NonNull AppCompatTextView changePasswordText,
      @NonNull AppCompatTextView helloText, @NonNull View passwordGrayLine,
      @NonNull AppCompatImageView passwordRightArrow,
      @NonNull AppCompatImageView profileCameraImage,
      @NonNull ConstraintLayout profileDetailContainer,
      @NonNull CircleImageView profileThumbnail, @NonNull AppCompatTextView userNameText) {
    this.rootView = rootView;
    this.accountGrayLine = accountGrayLine;
    this.accountInfoText = accountInfoText;
    this.accountRightArrow = accountRightArrow;
    this.changePasswordText = changePasswordText;
    this.helloText = helloText;
    this.passwordGrayLine = passwordGrayLine;
    this.passwordRightArrow = passwordRightArrow;
    this.profileCameraImage = profileCameraImage;
    this.profileDetailContainer = profileDetailContainer;
    this.profileThumbnail = profileThumbnail;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes the root's layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailViewBinding bind(@NonNull View rootView) {
    // @formatter:off
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the listed order, so when several views are missing only the first is
      // reported, starting with accountGrayLine.
      id = R.id.accountGrayLine;
      View accountGrayLine = rootView.findViewById(id);
      if (accountGrayLine == null) {
        break missingId;
      }

      id = R.id.accountInfoText;
      // A view found under this id but of another class makes the cast throw ClassCastException,
      // which bypasses the missing-view message.
      AppCompatTextView accountInfoText = (AppCompatTextView) rootView.findViewById(id);
      if (accountInfoText == null) {
        break missingId;
      }

      id = R.id.accountRightArrow;
      AppCompatImageView accountRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (accountRightArrow == null) {
        break missingId;
      }

      id = R.id.changePasswordText;
      AppCompatTextView changePasswordText = (AppCompatTextView) rootView.findViewById(id);
      if (changePasswordText == null) {
        break missingId;
      }

      id = R.id.helloText;
      AppCompatTextView helloText = (AppCompatTextView) rootView.findViewById(id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.passwordGrayLine;
      View passwordGrayLine = rootView.findViewById(id);
      if (passwordGrayLine == null) {
        break missingId;
      }

      id = R.id.passwordRightArrow;
      AppCompatImageView passwordRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (passwordRightArrow == null) {
        break missingId;
      }

      id = R.id.profileCameraImage;
      AppCompatImageView profileCameraImage = (AppCompatImageView) rootView.findViewById(id);
      if (profileCameraImage == null) {
        break missingId;
      }

      // The root stands in for profileDetailContainer, so this step needs no lookup and leaves id
      // unchanged from the previous check.
      ConstraintLayout profileDetailContainer = (ConstraintLayout) rootView;

      id = R.id.profileThumbnail;
      CircleImageView profileThumbnail = (CircleImageView) rootView.findViewById(id);
      if (profileThumbnail == null) {
        break missingId;
      }

      id = R.id.userNameText;
      AppCompatTextView userNameText = (AppCompatTextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and profileDetailContainer refer to the
      // same layout.
      return new ProfileDetailViewBinding((ConstraintLayout) rootView, accountGrayLine,
          accountInfoText, accountRightArrow, changePasswordText, helloText, passwordGrayLine,
          passwordRightArrow, profileCameraImage, profileDetailContainer, profileThumbnail,
          userNameText);
    }
    // For example, with every child present except userNameText, all earlier checks pass and id
    // ends at R.id.userNameText. The exception message carries its name in package:id/userNameText
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
