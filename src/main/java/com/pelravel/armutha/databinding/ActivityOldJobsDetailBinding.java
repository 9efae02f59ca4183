/*
 * Binds the views of the activity_old_jobs_detail layout into typed final fields, following an
 * inflate-then-bind path. inflate builds the tree from R.layout.activity_old_jobs_detail and
 * passes its root to bind. bind looks up each required id under that root, wraps four included
 * sub-layouts in their own bindings, and calls the constructor. The root must be a
 * ConstraintLayout, and a missing id ends in a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivityOldJobsDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView detailsTitle;

    @NonNull
    public final RecyclerView jobDetailControlValuesRv;

    @NonNull
    public final JobDetailLayoutBinding jobDetailLayout;

    @NonNull
    public final AppCompatTextView jobIdText;

    @NonNull
    public final LoadingLayoutFullScreenBinding loadingLayoutFullScreen;

    @NonNull
    public final AppCompatTextView quoteNumberText;

    @NonNull
    public final LinearLayout quotesContainer;

    @NonNull
    public final RecyclerView quotesRv;

    @NonNull
    public final RatesAndCommentsLayoutBinding ratesAndCommentsLayout;

    @NonNull
    public final LinearLayout ratesContainer;

    /**
     * Holds the binding of the included toolbar layout, not a Toolbar widget, so the views inside
     * it are reached through that binding's own fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View view;

    /**
     * Stores references only and checks no argument, so bind is the path that ensures each one is
     * present.
     */
    public ActivityOldJobsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView detailsTitle,
            @NonNull RecyclerView jobDetailControlValuesRv,
            @NonNull JobDetailLayoutBinding jobDetailLayout, @NonNull AppCompatTextView jobIdText,
            @NonNull LoadingLayoutFullScreenBinding loadingLayoutFullScreen,
            @NonNull AppCompatTextView quoteNumberText, @NonNull LinearLayout quotesContainer,
            @NonNull RecyclerView quotesRv,
            @NonNull RatesAndCommentsLayoutBinding ratesAndCommentsLayout,
            @NonNull LinearLayout ratesContainer, @NonNull ToolbarBinding toolbar,
            @NonNull View view) {
        this.rootView = rootView;
        this.detailsTitle = detailsTitle;
        this.jobDetailControlValuesRv = jobDetailControlValuesRv;
        this.jobDetailLayout = jobDetailLayout;
        this.jobIdText = jobIdText;
        this.loadingLayoutFullScreen = loadingLayoutFullScreen;
        this.quoteNumberText = quoteNumberText;
        this.quotesContainer = quotesContainer;
        this.quotesRv = quotesRv;
        this.ratesAndCommentsLayout = ratesAndCommentsLayout;
        this.ratesContainer = ratesContainer;
        this.toolbar = toolbar;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOldJobsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static ActivityOldJobsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_old_jobs_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several ids are missing only the first one in this
     * order is named in the error.
     */
    @NonNull
    public static ActivityOldJobsDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            id = R.id.detailsTitle;
            AppCompatTextView detailsTitle = rootView.findViewById(id);
            if (detailsTitle == null) {
                break missingId;
            }

            id = R.id.jobDetailControlValuesRv;
            RecyclerView jobDetailControlValuesRv = rootView.findViewById(id);
            if (jobDetailControlValuesRv == null) {
                break missingId;
            }

            // Found as a plain View, then passed to JobDetailLayoutBinding.bind, which builds the
            // nested binding stored in jobDetailLayout.
            id = R.id.job_detail_layout;
            View job_detail_layout = rootView.findViewById(id);
            if (job_detail_layout == null) {
                break missingId;
            }
            JobDetailLayoutBinding binding_jobDetailLayout = JobDetailLayoutBinding.bind(job_detail_layout);

            id = R.id.jobIdText;
            AppCompatTextView jobIdText = rootView.findViewById(id);
            if (jobIdText == null) {
                break missingId;
            }

            id = R.id.loading_layout_full_screen;
            View loading_layout_full_screen = rootView.findViewById(id);
            if (loading_layout_full_screen == null) {
                break missingId;
            }
            LoadingLayoutFullScreenBinding binding_loadingLayoutFullScreen = LoadingLayoutFullScreenBinding.bind(loading_layout_full_screen);

            id = R.id.quoteNumberText;
            AppCompatTextView quoteNumberText = rootView.findViewById(id);
            if (quoteNumberText == null) {
                break missingId;
            }

            id = R.id.quotesContainer;
            LinearLayout quotesContainer = rootView.findViewById(id);
            if (quotesContainer == null) {
                break missingId;
            }

            id = R.id.quotesRv;
            RecyclerView quotesRv = rootView.findViewById(id);
            if (quotesRv == null) {
                break missingId;
            }

            id = R.id.rates_and_comments_layout;
            View rates_and_comments_layout = rootView.findViewById(id);
            if (rates_and_comments_layout == null) {
                break missingId;
            }
            RatesAndCommentsLayoutBinding binding_ratesAndCommentsLayout = RatesAndCommentsLayoutBinding.bind(rates_and_comments_layout);

            id = R.id.ratesContainer;
            LinearLayout ratesContainer = rootView.findViewById(id);
            if (ratesContainer == null) {
                break missingId;
            }

            // The profile layout uses R.id.toolbar for a Toolbar widget, but here the view is
            // wrapped by ToolbarBinding instead of being cast to a widget class.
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

            // The root is cast only after every lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException here, after all lookups have run.
            return new ActivityOldJobsDetailBinding((ConstraintLayout) rootView, detailsTitle,
                    jobDetailControlValuesRv, binding_jobDetailLayout, jobIdText,
                    binding_loadingLayoutFullScreen, quoteNumberText, quotesContainer, quotesRv,
                    binding_ratesAndCommentsLayout, ratesContainer, binding_toolbar, view);
        }
        // id still holds the id of the failed lookup; getResourceName turns it into a
        // package:id/name string for the message, so a missing quotesRv gives a message ending in
        // :id/quotesRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
