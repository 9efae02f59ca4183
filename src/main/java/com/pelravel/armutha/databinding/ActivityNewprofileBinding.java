/*
 * Holds typed references to the views of the activity_newprofile layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from
 * R.layout.activity_newprofile and pass its root to bind. bind finds each required view by id,
 * wraps three included sub-layouts in their own binding objects, and hands everything to the
 * constructor. The fields are final and set once, so a binding always reflects the tree it was
 * built from. If any required id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partly filled object.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Uses public final fields instead of getters: each is assigned exactly once in the constructor
 * and points into the single tree whose top is rootView.
 */
public final class ActivityNewprofileBinding implements ViewBinding {
    /**
     * Top of the tree and the value getRoot returns; bind casts the view it receives to
     * CoordinatorLayout, so the layout's root element must be one.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AnimationButton animationButton;

    @NonNull
    public final LinearLayout getServiceContainer;

    /**
     * Holds the binding of the more_info entry, not the view itself; the views inside that
     * sub-layout are reached through this binding's own fields.
     */
    @NonNull
    public final MoreInfoBinding moreInfo;

    @NonNull
    public final RecyclerView photosRecyclerView;

    /**
     * Binding for the profile_action_buttons entry, found as a plain View and then wrapped, the
     * same way as moreInfo.
     */
    @NonNull
    public final ProfileActionButtonsBinding profileActionButtons;

    @NonNull
    public final LinearLayout profileActivityContainer;

    @NonNull
    public final AppBarLayout profileAppbar;

    @NonNull
    public final TextView profileAvgRatingTv;

    @NonNull
    public final LinearLayout profileAvgResponseContainer;

    @NonNull
    public final TextView profileAvgResponseTv;

    @NonNull
    public final AppCompatImageView profileBadgeIcon;

    @NonNull
    public final CollapsingToolbarLayout profileCollapsingToolbarLayout;

    @NonNull
    public final LinearLayout profileCommentContainer;

    @NonNull
    public final TextView profileCommentCountTv;

    @NonNull
    public final TextView profileCommentCountTvTop;

    @NonNull
    public final View profileCommentDivider;

    @NonNull
    public final LinearLayout profileCompletedJobsContainer;

    @NonNull
    public final TextView profileCompletedJobsTv;

    @NonNull
    public final ConstraintLayout profileConstraintLayout;

    @NonNull
    public final LinearLayout profileFirstCommentContainer;

    @NonNull
    public final TextView profileFirstCommentDateTv;

    @NonNull
    public final TextView profileFirstCommentNameTv;

    @NonNull
    public final TextView profileFirstCommentTv;

    @NonNull
    public final RatingBar profileOverallRatingbar;

    @NonNull
    public final LinearLayout profilePagerContainer;

    @NonNull
    public final AppCompatImageView profilePlay;

    /**
     * Same object as rootView: bind fills it from the cast root rather than by an id lookup, so
     * this field never causes a missing-view error.
     */
    @NonNull
    public final CoordinatorLayout profileProfileMainLayout;

    @NonNull
    public final TextView profileProfileName;

    @NonNull
    public final CircleImageView profileProfileThumbnail;

    @NonNull
    public final RatingBar profileRatingBar;

    @NonNull
    public final LinearLayout profileRepeatContainer;

    @NonNull
    public final TextView profileRepeatTv;

    @NonNull
    public final TextView profileSatisfactionRateMsgTv;

    @NonNull
    public final ProgressBar profileSatisfactionRatePb;

    @NonNull
    public final TextView profileSatisfactionRateTv;

    @NonNull
    public final TextView profileSeeAllReviewsTv;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Binding for the verification entry; it is the last lookup in bind, so when several ids are
     * missing an earlier one is reported first.
     */
    @NonNull
    public final VerificationBinding verification;

    public ActivityNewprofileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AnimationButton animationButton, @NonNull LinearLayout getServiceContainer,
            @NonNull MoreInfoBinding moreInfo, @NonNull RecyclerView photosRecyclerView,
            @NonNull ProfileActionButtonsBinding profileActionButtons,
            @NonNull LinearLayout profileActivityContainer, @NonNull AppBarLayout profileAppbar,
            @NonNull TextView profileAvgRatingTv, @NonNull LinearLayout profileAvgResponseContainer,
            @NonNull TextView profileAvgResponseTv, @NonNull AppCompatImageView profileBadgeIcon,
            @NonNull CollapsingToolbarLayout profileCollapsingToolbarLayout,
            @NonNull LinearLayout profileCommentContainer, @NonNull TextView profileCommentCountTv,
            @NonNull TextView profileCommentCountTvTop, @NonNull View profileCommentDivider,
            @NonNull LinearLayout profileCompletedJobsContainer,
            @NonNull TextView profileCompletedJobsTv,
            @NonNull ConstraintLayout profileConstraintLayout,
            @NonNull LinearLayout profileFirstCommentContainer,
            @NonNull TextView profileFirstCommentDateTv, @NonNull TextView profileFirstCommentNameTv,
            @NonNull TextView profileFirstCommentTv, @NonNull RatingBar profileOverallRatingbar,
            @NonNull LinearLayout profilePagerContainer, @NonNull AppCompatImageView profilePlay,
            @NonNull CoordinatorLayout profileProfileMainLayout,
            @NonNull TextView profileProfileName,
            @NonNull CircleImageView profileProfileThumbnail, @NonNull RatingBar profileRatingBar,
            @NonNull LinearLayout profileRepeatContainer, @NonNull TextView profileRepeatTv,
            @NonNull TextView profileSatisfactionRateMsgTv,
            @NonNull ProgressBar profileSatisfactionRatePb,
            @NonNull TextView profileSatisfactionRateTv, @NonNull TextView profileSeeAllReviewsTv,
            @NonNull Toolbar toolbar, @NonNull VerificationBinding verification) {
        this.rootView = rootView;
        this.animationButton = animationButton;
        this.getServiceContainer = getServiceContainer;
        this.moreInfo = moreInfo;
        this.photosRecyclerView = photosRecyclerView;
        this.profileActionButtons = profileActionButtons;
        this.profileActivityContainer = profileActivityContainer;
        this.profileAppbar = profileAppbar;
        this.profileAvgRatingTv = profileAvgRatingTv;
        this.profileAvgResponseContainer = profileAvgResponseContainer;
        this.profileAvgResponseTv = profileAvgResponseTv;
        this.profileBadgeIcon = profileBadgeIcon;
        this.profileCollapsingToolbarLayout = profileCollapsingToolbarLayout;
        this.profileCommentContainer = profileCommentContainer;
        this.profileCommentCountTv = profileCommentCountTv;
        this.profileCommentCountTvTop = profileCommentCountTvTop;
        this.profileCommentDivider = profileCommentDivider;
        this.profileCompletedJobsContainer = profileCompletedJobsContainer;
        this.profileCompletedJobsTv = profileCompletedJobsTv;
        this.profileConstraintLayout = profileConstraintLayout;
        this.profileFirstCommentContainer = profileFirstCommentContainer;
        this.profileFirstCommentDateTv = profileFirstCommentDateTv;
        this.profileFirstCommentNameTv = profileFirstCommentNameTv;
        this.profileFirstCommentTv = profileFirstCommentTv;
        this.profileOverallRatingbar = profileOverallRatingbar;
        this.profilePagerContainer = profilePagerContainer;
        this.profilePlay = profilePlay;
        this.profileProfileMainLayout = profileProfileMainLayout;
        this.profileProfileName = profileProfileName;
        this.profileProfileThumbnail = profileProfileThumbnail;
        this.profileRatingBar = profileRatingBar;
        this.profileRepeatContainer = profileRepeatContainer;
        this.profileRepeatTv = profileRepeatTv;
        this.profileSatisfactionRateMsgTv = profileSatisfactionRateMsgTv;
        this.profileSatisfactionRatePb = profileSatisfactionRatePb;
        this.profileSatisfactionRateTv = profileSatisfactionRateTv;
        this.profileSeeAllReviewsTv = profileSeeAllReviewsTv;
        this.toolbar = toolbar;
        this.verification = verification;
    }

    /**
     * Returns the root given at construction, which is the view a caller adds to a container or
     * sets as content.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached for the caller to place.
     */
    @NonNull
    public static ActivityNewprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static ActivityNewprofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root's layout attributes resolve against it.
        // attachToRoot is false so that the inflater returns the layout's own root, which bind
        // needs, instead of the parent.
        View root = inflater.inflate(R.layout.activity_newprofile, parent, false);
        if (attachToParent) {
            // Adding the view after inflation gives the same tree as inflating with attach, while
            // root keeps pointing at the layout's top view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids. findViewById searches rootView and
     * its descendants and returns the first match, so a duplicated id binds whichever copy is
     * found first.
     */
    @NonNull
    public static ActivityNewprofileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that failed;
        // moving an assignment after its findViewById would make the error name the wrong view.
        missingId: {
            id = R.id.animationButton;
            // findViewById is generic, so this assignment casts to AnimationButton; a view of
            // another class under this id throws ClassCastException rather than breaking out.
            AnimationButton animationButton = rootView.findViewById(id);
            if (animationButton == null) {
                break missingId;
            }

            id = R.id.getServiceContainer;
            LinearLayout getServiceContainer = rootView.findViewById(id);
            if (getServiceContainer == null) {
                break missingId;
            }

            // This entry is found as a plain View and then handed to MoreInfoBinding.bind, which
            // builds the nested binding from that subtree.
            id = R.id.more_info;
            View more_info = rootView.findViewById(id);
            if (more_info == null) {
                break missingId;
            }
            // Nothing in this block catches an exception thrown by MoreInfoBinding.bind; it leaves
            // this method from that call and never reaches the missing-view error below.
            MoreInfoBinding binding_moreInfo = MoreInfoBinding.bind(more_info);

            id = R.id.photosRecyclerView;
            RecyclerView photosRecyclerView = rootView.findViewById(id);
            if (photosRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_action_buttons;
            View profile_action_buttons = rootView.findViewById(id);
            if (profile_action_buttons == null) {
                break missingId;
            }
            ProfileActionButtonsBinding binding_profileActionButtons = ProfileActionButtonsBinding.bind(profile_action_buttons);

            id = R.id.profileActivityContainer;
            LinearLayout profileActivityContainer = rootView.findViewById(id);
            if (profileActivityContainer == null) {
                break missingId;
            }

            id = R.id.profileAppbar;
            AppBarLayout profileAppbar = rootView.findViewById(id);
            if (profileAppbar == null) {
                break missingId;
            }

            id = R.id.profileAvgRatingTv;
            TextView profileAvgRatingTv = rootView.findViewById(id);
            if (profileAvgRatingTv == null) {
                break missingId;
            }

            id = R.id.profileAvgResponseContainer;
            LinearLayout profileAvgResponseContainer = rootView.findViewById(id);
            if (profileAvgResponseContainer == null) {
                break missingId;
            }

            id = R.id.profileAvgResponseTv;
            TextView profileAvgResponseTv = rootView.findViewById(id);
            if (profileAvgResponseTv == null) {
                break missingId;
            }

            id = R.id.profileBadgeIcon;
            AppCompatImageView profileBadgeIcon = rootView.findViewById(id);
            if (profileBadgeIcon == null) {
                break missingId;
            }

            id = R.id.profileCollapsingToolbarLayout;
            CollapsingToolbarLayout profileCollapsingToolbarLayout = rootView.findViewById(id);
            if (profileCollapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.profileCommentContainer;
            LinearLayout profileCommentContainer = rootView.findViewById(id);
            if (profileCommentContainer == null) {
                break missingId;
            }

            id = R.id.profileCommentCountTv;
            TextView profileCommentCountTv = rootView.findViewById(id);
            if (profileCommentCountTv == null) {
                break missingId;
            }

            id = R.id.profileCommentCountTvTop;
            TextView profileCommentCountTvTop = rootView.findViewById(id);
            if (profileCommentCountTvTop == null) {
                break missingId;
            }

            id = R.id.profileCommentDivider;
            View profileCommentDivider = rootView.findViewById(id);
            if (profileCommentDivider == null) {
                break missingId;
            }

            id = R.id.profileCompletedJobsContainer;
            LinearLayout profileCompletedJobsContainer = rootView.findViewById(id);
            if (profileCompletedJobsContainer == null) {
                break missingId;
            }

            id = R.id.profileCompletedJobsTv;
            TextView profileCompletedJobsTv = rootView.findViewById(id);
            if (profileCompletedJobsTv == null) {
                break missingId;
            }

            id = R.id.profileConstraintLayout;
            ConstraintLayout profileConstraintLayout = rootView.findViewById(id);
            if (profileConstraintLayout == null) {
                break missingId;
            }

            id = R.id.profileFirstCommentContainer;
            LinearLayout profileFirstCommentContainer = rootView.findViewById(id);
            if (profileFirstCommentContainer == null) {
                break missingId;
            }

            id = R.id.profileFirstCommentDateTv;
            TextView profileFirstCommentDateTv = rootView.findViewById(id);
            if (profileFirstCommentDateTv == null) {
                break missingId;
            }

            id = R.id.profileFirstCommentNameTv;
            TextView profileFirstCommentNameTv = rootView.findViewById(id);
            if (profileFirstCommentNameTv == null) {
                break missingId;
            }

            id = R.id.profileFirstCommentTv;
            TextView profileFirstCommentTv = rootView.findViewById(id);
            if (profileFirstCommentTv == null) {
                break missingId;
            }

            id = R.id.profileOverallRatingbar;
            RatingBar profileOverallRatingbar = rootView.findViewById(id);
            if (profileOverallRatingbar == null) {
                break missingId;
            }

            id = R.id.profilePagerContainer;
            LinearLayout profilePagerContainer = rootView.findViewById(id);
            if (profilePagerContainer == null) {
                break missingId;
            }

            id = R.id.profilePlay;
            AppCompatImageView profilePlay = rootView.findViewById(id);
            if (profilePlay == null) {
                break missingId;
            }

            // This field takes the root itself, with no lookup and no null check; a root of
            // another type fails here with ClassCastException rather than with the missing-view
            // error.
            CoordinatorLayout profileProfileMainLayout = (CoordinatorLayout) rootView;

            id = R.id.profileProfileName;
            TextView profileProfileName = rootView.findViewById(id);
            if (profileProfileName == null) {
                break missingId;
            }

            id = R.id.profileProfileThumbnail;
            CircleImageView profileProfileThumbnail = rootView.findViewById(id);
            if (profileProfileThumbnail == null) {
                break missingId;
            }

            id = R.id.profileRatingBar;
            RatingBar profileRatingBar = rootView.findViewById(id);
            if (profileRatingBar == null) {
                break missingId;
            }

            id = R.id.profileRepeatContainer;
            LinearLayout profileRepeatContainer = rootView.findViewById(id);
            if (profileRepeatContainer == null) {
                break missingId;
            }

            id = R.id.profileRepeatTv;
            TextView profileRepeatTv = rootView.findViewById(id);
            if (profileRepeatTv == null) {
                break missingId;
            }

            id = R.id.profileSatisfactionRateMsgTv;
            TextView profileSatisfactionRateMsgTv = rootView.findViewById(id);
            if (profileSatisfactionRateMsgTv == null) {
                break missingId;
            }

            id = R.id.profileSatisfactionRatePb;
            ProgressBar profileSatisfactionRatePb = rootView.findViewById(id);
            if (profileSatisfactionRatePb == null) {
                break missingId;
            }

            id = R.id.profileSatisfactionRateTv;
            TextView profileSatisfactionRateTv = rootView.findViewById(id);
            if (profileSatisfactionRateTv == null) {
                break missingId;
            }

            id = R.id.profileSeeAllReviewsTv;
            TextView profileSeeAllReviewsTv = rootView.findViewById(id);
            if (profileSeeAllReviewsTv == null) {
                break missingId;
            }

            // In this layout R.id.toolbar must be a Toolbar widget, because the assignment casts
            // to Toolbar; a different view class under this id throws ClassCastException.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.verification;
            View verification = rootView.findViewById(id);
            if (verification == null) {
                break missingId;
            }
            VerificationBinding binding_verification = VerificationBinding.bind(verification);

            // Reached only when every lookup succeeded. Arguments must follow the constructor's
            // parameter order, and many neighbours share a type such as TextView, so a swap would
            // still compile but bind the wrong view.
            return new ActivityNewprofileBinding((CoordinatorLayout) rootView, animationButton,
                    getServiceContainer, binding_moreInfo, photosRecyclerView,
                    binding_profileActionButtons, profileActivityContainer, profileAppbar,
                    profileAvgRatingTv, profileAvgResponseContainer, profileAvgResponseTv,
                    profileBadgeIcon, profileCollapsingToolbarLayout, profileCommentContainer,
                    profileCommentCountTv, profileCommentCountTvTop, profileCommentDivider,
                    profileCompletedJobsContainer, profileCompletedJobsTv, profileConstraintLayout,
                    profileFirstCommentContainer, profileFirstCommentDateTv,
                    profileFirstCommentNameTv, profileFirstCommentTv, profileOverallRatingbar,
                    profilePagerContainer, profilePlay, profileProfileMainLayout, profileProfileName,
                    profileProfileThumbnail, profileRatingBar, profileRepeatContainer,
                    profileRepeatTv, profileSatisfactionRateMsgTv, profileSatisfactionRatePb,
                    profileSatisfactionRateTv, profileSeeAllReviewsTv, toolbar, binding_verification);
        }
        // Reached only through a break. getResourceName returns the full name in
        // package:type/entry form, so a missing toolbar gives a message ending in :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull promise on bind's return
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
