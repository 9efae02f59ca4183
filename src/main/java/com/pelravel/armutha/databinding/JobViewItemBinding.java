/*
 * Binds the job view item layout, which holds an action button, a badge, job name, date, info and
 * comment texts, a pro's name, thumbnail and rating, a quote list, an options view, a menu button,
 * and a warning text with its barrier. Unlike a detached inflate, the single inflate method
 * requires a parent, adds the layout's views straight into it, and then binds the parent itself,
 * so rootView is the caller's container. bind checks seventeen ids in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.JobOptionsView;
import com.nex3z.notificationbadge.NotificationBadge;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class JobViewItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind was given; after inflate it is the
   * caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimationButton actionButton;

  @NonNull
  public final NotificationBadge badge;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView jobDateText;

  @NonNull
  public final AppCompatTextView jobInfoText;

  @NonNull
  public final AppCompatTextView jobNameText;

  @NonNull
  public final JobOptionsView jobOptionsView;

  /**
   * Kept as a plain View, so bind does no cast for it and a view of any type with this id passes.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView proNameText;

  @NonNull
  public final LinearLayout proRateLayout;

  @NonNull
  public final AppCompatTextView proRateText;

  @NonNull
  public final CircleImageView profileThumbnailPro;

  @NonNull
  public final RecyclerView quoteListRv;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatImageButton threeDotsButton;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * The barrier is a helper View, and bind requires it like any visible child.
   */
  @NonNull
  public final Barrier warningTextBarrier;

  public JobViewItemBinding(@NonNull View rootView, @NonNull AnimationButton actionButton,
      @NonNull NotificationBadge badge, @NonNull AppCompatTextView commentText,
      @NonNull AppCompatTextView jobDateText, @NonNull AppCompatTextView jobInfoText,
      @NonNull AppCompatTextView jobNameText, @NonNull JobOptionsView jobOptionsView,
      @NonNull View lineView, @NonNull AppCompatTextView proNameText,
      @NonNull LinearLayout proRateLayout, @NonNull AppCompatTextView proRateText,
      @NonNull CircleImageView profileThumbnailPro, @NonNull RecyclerView quoteListRv,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatImageButton threeDotsButton,
      @NonNull AppCompatTextView warningText, @NonNull Barrier warningTextBarrier) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badge = badge;
    this.commentText = commentText;
    this.jobDateText = jobDateText;
    this.jobInfoText = jobInfoText;
    this.jobNameText = jobNameText;
    this.jobOptionsView = jobOptionsView;
    this.lineView = lineView;
    this.proNameText = proNameText;
    this.proRateLayout = proRateLayout;
    this.proRateText = proRateText;
    this.profileThumbnailPro = profileThumbnailPro;
    this.quoteListRv = quoteListRv;
    this.ratingBar = ratingBar;
    this.threeDotsButton = threeDotsButton;
    this.warningText = warningText;
    this.warningTextBarrier = warningTextBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null root attaches the inflated views to parent and returns
    // parent; the result is ignored because the next line binds parent directly.
    inflater.inflate(R.layout.job_view_item, parent);
    // bind searches parent's whole subtree, so these ids must be unique within parent for the
    // fields to point at the views just added.
    return bind(parent);
  }

  @NonNull
  public static JobViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The check order fixes the reported id. With both badge and warningText missing, the block
      // is left at the badge check, so the message names badge.
      id = R.id.actionButton;
      AnimationButton actionButton = (AnimationButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.badge;
      NotificationBadge badge = (NotificationBadge) rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.commentText;
      AppCompatTextView commentText = (AppCompatTextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.jobDateText;
      AppCompatTextView jobDateText = (AppCompatTextView) rootView.findViewById(id);
      if (jobDateText == null) {
        break missingId;
      }

      id = R.id.jobInfoText;
      AppCompatTextView jobInfoText = (AppCompatTextView) rootView.findViewById(id);
      if (jobInfoText == null) {
        break missingId;
      }

      id = R.id.jobNameText;
      AppCompatTextView jobNameText = (AppCompatTextView) rootView.findViewById(id);
      if (jobNameText == null) {
        break missingId;
      }

      id = R.id.jobOptionsView;
      JobOptionsView jobOptionsView = (JobOptionsView) rootView.findViewById(id);
      if (jobOptionsView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // There is no cast on this lookup, so any view found with this id is accepted.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.proNameText;
      AppCompatTextView proNameText = (AppCompatTextView) rootView.findViewById(id);
      if (proNameText == null) {
        break missingId;
      }

      id = R.id.proRateLayout;
      LinearLayout proRateLayout = (LinearLayout) rootView.findViewById(id);
      if (proRateLayout == null) {
        break missingId;
      }

      id = R.id.proRateText;
      AppCompatTextView proRateText = (AppCompatTextView) rootView.findViewById(id);
      if (proRateText == null) {
        break missingId;
      }

      id = R.id.profileThumbnailPro;
      CircleImageView profileThumbnailPro = (CircleImageView) rootView.findViewById(id);
      if (profileThumbnailPro == null) {
        break missingId;
      }

      id = R.id.quoteListRv;
      RecyclerView quoteListRv = (RecyclerView) rootView.findViewById(id);
      if (quoteListRv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.threeDotsButton;
      AppCompatImageButton threeDotsButton = (AppCompatImageButton) rootView.findViewById(id);
      if (threeDotsButton == null) {
        break missingId;
      }

      id = R.id.warningText;
      AppCompatTextView warningText = (AppCompatTextView) rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningTextBarrier;
      Barrier warningTextBarrier = (Barrier) rootView.findViewById(id);
      if (warningTextBarrier == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so bind accepts any View as root, unlike the other
      // bindings shown here.
      return new JobViewItemBinding(rootView, actionButton, badge, commentText, jobDateText,
          jobInfoText, jobNameText, jobOptionsView, lineView, proNameText, proRateLayout,
          proRateText, profileThumbnailPro, quoteListRv, ratingBar, threeDotsButton, warningText,
          warningTextBarrier);
    }
    // id holds the last id stored before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
