/*
 * Binds the profile_support_view layout: a header text and five rows, each with a text view and an
 * arrow image. Four of the rows also carry a divider view. The binding also holds a nested
 * HelpCenterLayoutBinding and reuses the root as profileSupportContainer. inflate inflates the
 * layout and delegates to bind. bind makes sixteen lookups in field order, hands the
 * helpCenterLayout view to HelpCenterLayoutBinding.bind, and builds the binding only after all of
 * them succeed. Any one absent view among those sixteen aborts the whole bind with no partial
 * result.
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

public final class ProfileSupportViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View beProGrayLine;

  @NonNull
  public final AppCompatImageView beProRightArrow;

  @NonNull
  public final AppCompatTextView beProText;

  @NonNull
  public final View contactGrayLine;

  @NonNull
  public final AppCompatImageView contactRightArrow;

  @NonNull
  public final AppCompatTextView contactText;

  /**
   * Unlike the other fields this holds a nested binding rather than a view; the included layout's
   * views are reached through it.
   */
  @NonNull
  public final HelpCenterLayoutBinding helpCenterLayout;

  @NonNull
  public final AppCompatImageView logoutRightArrow;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final ConstraintLayout profileSupportContainer;

  @NonNull
  public final View rateGrayLine;

  @NonNull
  public final AppCompatImageView rateRightArrow;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final View suggestGrayLine;

  @NonNull
  public final AppCompatImageView suggestRightArrow;

  @NonNull
  public final AppCompatTextView suggestText;

  @NonNull
  public final AppCompatTextView supportHeaderText;

  /**
   * Parameters follow alphabetical field order after the root. With eighteen arguments, many of
   * the same type, a caller must keep that order or views land in the wrong fields without any
   * compile error.
   */
  public ProfileSupportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View beProGrayLine, @NonNull AppCompatImageView beProRightArrow,
      @NonNull AppCompatTextView beProText, @NonNull View contactGrayLine,
      @NonNull AppCompatImageView contactRightArrow, @NonNull AppCompatTextView contactText,
      @NonNull HelpCenterLayoutBinding helpCenterLayout,
      @NonNull AppCompatImageView logoutRightArrow, @NonNull AppCompatTextView logoutText,
      @NonNull ConstraintLayout profileSupportContainer, @NonNull View rateGrayLine,
      @NonNull AppCompatImageView rateRightArrow, @NonNull AppCompatTextView rateText,
      @NonNull View suggestGrayLine, @NonNull AppCompatImageView suggestRightArrow,
      @NonNull AppCompatTextView suggestText, @NonNull AppCompatTextView supportHeaderText) {
    this.rootView = rootView;
    this.beProGrayLine = beProGrayLine;
    this.beProRightArrow = beProRightArrow;
    this.beProText = beProText;
    this.contactGrayLine = contactGrayLine;
    this.contactRightArrow = contactRightArrow;
    this.contactText = contactText;
    this.helpCenterLayout = helpCenterLayout;
    this.logoutRightArrow = logoutRightArrow;
    this.logoutText = logoutText;
    this.profileSupportContainer = profileSupportContainer;
    this.rateGrayLine = rateGrayLine;
    this.rateRightArrow = rateRightArrow;
    this.rateText = rateText;
    this.suggestGrayLine = suggestGrayLine;
    this.suggestRightArrow = suggestRightArrow;
    this.suggestText = suggestText;
    this.supportHeaderText = supportHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSupportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSupportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only by the explicit addView below, so a true value with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.profile_support_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSupportViewBinding bind(@NonNull View rootView) {
    // @formatter:off
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing:
      // beProGrayLine is checked first and supportHeaderText last.
      id = R.id.beProGrayLine;
      View beProGrayLine = rootView.findViewById(id);
      if (beProGrayLine == null) {
        break missingId;
      }

      id = R.id.beProRightArrow;
      AppCompatImageView beProRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (beProRightArrow == null) {
        break missingId;
      }

      id = R.id.beProText;
      AppCompatTextView beProText = (AppCompatTextView) rootView.findViewById(id);
      if (beProText == null) {
        break missingId;
      }

      id = R.id.contactGrayLine;
      View contactGrayLine = rootView.findViewById(id);
      if (contactGrayLine == null) {
        break missingId;
      }

      id = R.id.contactRightArrow;
      AppCompatImageView contactRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (contactRightArrow == null) {
        break missingId;
      }

      id = R.id.contactText;
      AppCompatTextView contactText = (AppCompatTextView) rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.helpCenterLayout;
      // The view is held as a plain View first, so a null result reports R.id.helpCenterLayout
      // before any nested binding is attempted.
      View helpCenterLayout = rootView.findViewById(id);
      if (helpCenterLayout == null) {
        break missingId;
      }
      // This nested bind runs mid-sequence. Any exception it throws propagates out of this method
      // before the logout, rate, suggest and header lookups run.
      HelpCenterLayoutBinding binding_helpCenterLayout = HelpCenterLayoutBinding.bind(helpCenterLayout);

      id = R.id.logoutRightArrow;
      AppCompatImageView logoutRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (logoutRightArrow == null) {
        break missingId;
      }

      id = R.id.logoutText;
      AppCompatTextView logoutText = (AppCompatTextView) rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      // The root doubles as profileSupportContainer, so this step has no lookup and leaves id at
      // R.id.logoutText.
      ConstraintLayout profileSupportContainer = (ConstraintLayout) rootView;

      id = R.id.rateGrayLine;
      View rateGrayLine = rootView.findViewById(id);
      if (rateGrayLine == null) {
        break missingId;
      }

      id = R.id.rateRightArrow;
      AppCompatImageView rateRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (rateRightArrow == null) {
        break missingId;
      }

      id = R.id.rateText;
      AppCompatTextView rateText = (AppCompatTextView) rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.suggestGrayLine;
      View suggestGrayLine = rootView.findViewById(id);
      if (suggestGrayLine == null) {
        break missingId;
      }

      id = R.id.suggestRightArrow;
      AppCompatImageView suggestRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (suggestRightArrow == null) {
        break missingId;
      }

      id = R.id.suggestText;
      AppCompatTextView suggestText = (AppCompatTextView) rootView.findViewById(id);
      if (suggestText == null) {
        break missingId;
      }

      id = R.id.supportHeaderText;
      AppCompatTextView supportHeaderText = (AppCompatTextView) rootView.findViewById(id);
      if (supportHeaderText == null) {
        break missingId;
      }

      // The root is cast again and passed alongside profileSupportContainer, so both fields hold
      // the same ConstraintLayout.
      return new ProfileSupportViewBinding((ConstraintLayout) rootView, beProGrayLine,
          beProRightArrow, beProText, contactGrayLine, contactRightArrow, contactText,
          binding_helpCenterLayout, logoutRightArrow, logoutText, profileSupportContainer,
          rateGrayLine, rateRightArrow, rateText, suggestGrayLine, suggestRightArrow, suggestText,
          supportHeaderText);
    }
    // For example, if only suggestText is absent, fourteen lookups succeed and id holds
    // R.id.suggestText. supportHeaderText is never checked, and the message names
    // package:id/suggestText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
