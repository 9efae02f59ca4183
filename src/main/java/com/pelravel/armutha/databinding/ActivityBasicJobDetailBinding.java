/*
 * Gives the basic job detail screen typed, final references to the views of its layout. Both
 * inflate overloads create the layout and hand its root to bind. bind finds each required view by
 * id beneath that root, wraps the two included sections in their own binding objects and passes
 * everything to the constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id, so a returned binding holds a view in every field.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivityBasicJobDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelReservationBtn;

  @NonNull
  public final AppCompatButton changeReservationDateBtn;

  @NonNull
  public final AppCompatButton contactUsButton;

  @NonNull
  public final RecyclerView jobDetailControlValuesRv;

  /**
   * Holds the included detail section as its own binding; the views inside it are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final JobDetailLayoutBinding jobDetailLayout;

  @NonNull
  public final View jobHistoryDivider;

  @NonNull
  public final Group jobHistoryGroup;

  @NonNull
  public final RecyclerView jobHistoryRv;

  @NonNull
  public final AppCompatTextView jobIdText;

  @NonNull
  public final AppCompatTextView quoteNumberText;

  @NonNull
  public final Group reservationButtonGroup;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view;

  /**
   * Stores the given views unchanged; bind checks that each is present before calling this, so a
   * direct caller must supply matching views itself.
   */
  public ActivityBasicJobDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelReservationBtn,
      @NonNull AppCompatButton changeReservationDateBtn, @NonNull AppCompatButton contactUsButton,
      @NonNull RecyclerView jobDetailControlValuesRv,
      @NonNull JobDetailLayoutBinding jobDetailLayout, @NonNull View jobHistoryDivider,
      @NonNull Group jobHistoryGroup, @NonNull RecyclerView jobHistoryRv,
      @NonNull AppCompatTextView jobIdText, @NonNull AppCompatTextView quoteNumberText,
      @NonNull Group reservationButtonGroup, @NonNull ToolbarBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.cancelReservationBtn = cancelReservationBtn;
    this.changeReservationDateBtn = changeReservationDateBtn;
    this.contactUsButton = contactUsButton;
    this.jobDetailControlValuesRv = jobDetailControlValuesRv;
    this.jobDetailLayout = jobDetailLayout;
    this.jobHistoryDivider = jobHistoryDivider;
    this.jobHistoryGroup = jobHistoryGroup;
    this.jobHistoryRv = jobHistoryRv;
    this.jobIdText = jobIdText;
    this.quoteNumberText = quoteNumberText;
    this.reservationButtonGroup = reservationButtonGroup;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout because bind casts
    // it to that type.
    return rootView;
  }

  @NonNull
  public static ActivityBasicJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root sits outside any hierarchy until the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the inflated view when it attaches; inflating first keeps root pointing
    // at this layout's top view, which bind needs, while passing parent still lets the inflater
    // build layout parameters for that container.
    View root = inflater.inflate(R.layout.activity_basic_job_detail, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; attachToParent true with a null parent fails here
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicJobDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Lookups run in this fixed order and stop at the first null, so when several views are absent
    // the error names the earliest one, e.g. cancelReservationBtn rather than jobIdText.
    missingId: {
      id = R.id.cancelReservationBtn;
      AppCompatButton cancelReservationBtn = rootView.findViewById(id);
      if (cancelReservationBtn == null) {
        break missingId;
      }

      id = R.id.changeReservationDateBtn;
      AppCompatButton changeReservationDateBtn = rootView.findViewById(id);
      if (changeReservationDateBtn == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      AppCompatButton contactUsButton = rootView.findViewById(id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.jobDetailControlValuesRv;
      RecyclerView jobDetailControlValuesRv = rootView.findViewById(id);
      if (jobDetailControlValuesRv == null) {
        break missingId;
      }

      id = R.id.job_detail_layout;
      View jobDetailLayout = rootView.findViewById(id);
      if (jobDetailLayout == null) {
        break missingId;
      }
      // The included layout's own bind checks the views inside it and can throw for one of those
      // before the remaining ids here are tried.
      JobDetailLayoutBinding binding_jobDetailLayout = JobDetailLayoutBinding.bind(jobDetailLayout);

      id = R.id.jobHistoryDivider;
      View jobHistoryDivider = rootView.findViewById(id);
      if (jobHistoryDivider == null) {
        break missingId;
      }

      id = R.id.jobHistoryGroup;
      Group jobHistoryGroup = rootView.findViewById(id);
      if (jobHistoryGroup == null) {
        break missingId;
      }

      id = R.id.jobHistoryRv;
      RecyclerView jobHistoryRv = rootView.findViewById(id);
      if (jobHistoryRv == null) {
        break missingId;
      }

      id = R.id.jobIdText;
      AppCompatTextView jobIdText = rootView.findViewById(id);
      if (jobIdText == null) {
        break missingId;
      }

      id = R.id.quoteNumberText;
      AppCompatTextView quoteNumberText = rootView.findViewById(id);
      if (quoteNumberText == null) {
        break missingId;
      }

      id = R.id.reservationButtonGroup;
      Group reservationButtonGroup = rootView.findViewById(id);
      if (reservationButtonGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast assumes the layout's top view is
      // a ConstraintLayout and raises ClassCastException otherwise.
      return new ActivityBasicJobDetailBinding((ConstraintLayout) rootView, cancelReservationBtn,
          changeReservationDateBtn, contactUsButton, jobDetailControlValuesRv,
          binding_jobDetailLayout, jobHistoryDivider, jobHistoryGroup, jobHistoryRv, jobIdText,
          quoteNumberText, reservationButtonGroup, binding_toolbar, view);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.pelravel.armutha:id/jobIdText" when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
