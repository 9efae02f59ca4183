/*
 * Binds a professional's profile response to the views of a profile screen and keeps them in step
 * with it. One constructor walks the inflated tree into a 40-slot array. The other pulls views and
 * nested bindings out of that array, clears their mapping tags and marks everything dirty. Setting
 * the profile, invalidating, or a change reported by the included progress-bar binding each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock, derives display values from the profile and writes them to the views,
 * then runs the included binding's own pass.
 */
package com.pelravel.armutha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelravel.armutha.R;

public class ActivityProProfileBindingImpl extends ActivityProProfileBinding {

    /**
     * Describes the one included layout: the view in slot 0, the root frame, hosts the
     * progress-bar layout, whose binding is stored in slot 23 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to their slots in the
     * bindings array, slots 19 to 39 except 23; mapBindings uses it to place those views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 40 to match the slot count passed to mapBindings, so every slot index used in the
        // constructors is in range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"progressbar_layout_with_databinding"},
            new int[] {23},
            new int[] {com.pelravel.armutha.R.layout.progressbar_layout_with_databinding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelravel.armutha.R.id.toolbarLayout, 19);
        sViewsWithIds.put(com.pelravel.armutha.R.id.cardItem, 20);
        sViewsWithIds.put(com.pelravel.armutha.R.id.customerReviews, 21);
        sViewsWithIds.put(com.pelravel.armutha.R.id.cardItemBottom, 22);
        sViewsWithIds.put(com.pelravel.armutha.R.id.nestedScrollView, 24);
        sViewsWithIds.put(com.pelravel.armutha.R.id.profileImage, 25);
        sViewsWithIds.put(com.pelravel.armutha.R.id.shareProfile, 26);
        sViewsWithIds.put(com.pelravel.armutha.R.id.commentCount, 27);
        sViewsWithIds.put(com.pelravel.armutha.R.id.recommendedBadgeSmall, 28);
        sViewsWithIds.put(com.pelravel.armutha.R.id.recommendedBadgeSmallText, 29);
        sViewsWithIds.put(com.pelravel.armutha.R.id.completedJobCountIcon, 30);
        sViewsWithIds.put(com.pelravel.armutha.R.id.divider2, 31);
        sViewsWithIds.put(com.pelravel.armutha.R.id.divider4, 32);
        sViewsWithIds.put(com.pelravel.armutha.R.id.reviewRecycler, 33);
        sViewsWithIds.put(com.pelravel.armutha.R.id.photoItemRecycler, 34);
        sViewsWithIds.put(com.pelravel.armutha.R.id.aboutTitle, 35);
        sViewsWithIds.put(com.pelravel.armutha.R.id.showMoreDescription, 36);
        sViewsWithIds.put(com.pelravel.armutha.R.id.profileProperties, 37);
        sViewsWithIds.put(com.pelravel.armutha.R.id.recommendedBadge, 38);
        sViewsWithIds.put(com.pelravel.armutha.R.id.recommendedBadgeText, 39);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * View found by position in slot 12 rather than by id, so it is reachable only through this
     * field; it receives the completed-job text.
     */
    @NonNull
    public final android.widget.TextView mboundView12;
    /**
     * View in slot 15 that receives the city and state location text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView15;

    /**
     * Walks the inflated tree once to fill a 40-entry array, then hands that array to the other
     * constructor; root must be the tree this layout was inflated into.
     */
    public ActivityProProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public ActivityProProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local field observer, index 0, which onFieldChange uses for the
        // included progress-bar binding. Slots 19 to 22 hold included toolbar, card and review
        // layouts that may be absent, so each is bound only when its view was found and is
        // otherwise passed as null.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (bindings[20] != null) ? com.pelravel.armutha.databinding.BncCtaCardViewBinding.bind((android.view.View) bindings[20]) : null
            , (bindings[22] != null) ? com.pelravel.armutha.databinding.BncCtaCardViewBinding.bind((android.view.View) bindings[22]) : null
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[21] != null) ? com.pelravel.armutha.databinding.ProProfileCustomerReviewsBinding.bind((android.view.View) bindings[21]) : null
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.pelravel.armutha.databinding.ProgressbarLayoutWithDatabindingBinding) bindings[23]
            , (android.widget.RatingBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (bindings[19] != null) ? com.pelravel.armutha.databinding.ToolbarBinding.bind((android.view.View) bindings[19]) : null
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.mboundView12 = (android.widget.TextView) bindings[12];
        // Each view that executeBindings writes to has the tag that located it during mapping
        // cleared once it is held in a field.
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.businessName.setTag(null);
        this.commentCountText.setTag(null);
        this.completedJobCount.setTag(null);
        this.constraintLayout.setTag(null);
        this.divider.setTag(null);
        this.lowerCardView.setTag(null);
        // The root frame from slot 0 is kept only in this class, not passed to the superclass; its
        // tag is cleared like the others.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentTypes.setTag(null);
        this.paymentTypesParent.setTag(null);
        this.photosContainer.setTag(null);
        this.professionStartDate.setTag(null);
        this.professionStartDateParent.setTag(null);
        this.profileSeeAllPhotosTv.setTag(null);
        // Links the included progress-bar binding to this one so its rebind requests run through
        // this binding.
        setContainedBinding(this.progressBarLayout);
        this.ratingBar.setTag(null);
        this.ratingText.setTag(null);
        this.serviceDescription.setTag(null);
        this.upperCardView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a profile is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x4 alone means a full refresh and satisfies every 0x6
        // check in executeBindings, so other pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is scheduled.
        progressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has a nonzero flag or the included binding has pending
        // work; the flag is read under the same lock its writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value must be a ProProfileResponse or null or
        // the cast throws; any other id changes nothing and returns false.
        if (1 == variableId) {
            setProfile((com.pelravel.browseandcontactapi.models.ProProfileResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.pelravel.browseandcontactapi.models.ProProfileResponse Profile) {
        // The profile is stored before bit 0x2 is set, so the pass that requestRebind schedules
        // reads the new value; notifyPropertyChanged(1) then informs observers of this binding.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        progressBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included progress-bar binding and no other local field exists, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onProgressBarLayoutChange((com.pelravel.armutha.databinding.ProgressbarLayoutWithDatabindingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onProgressBarLayoutChange(com.pelravel.armutha.databinding.ProgressbarLayoutWithDatabindingBinding ProgressBarLayout, int fieldId) {
        // Only field id 0 of the progress-bar binding sets bit 0x1. That bit alone does not pass
        // the 0x6 checks in executeBindings, so only the included binding's own pass runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelravel.browseandcontactapi.models.ProProfileResponse profile = mProfile;
        java.lang.Boolean profileCreditCard = null;
        java.lang.Object profileNumberOfComments = null;
        java.lang.String profileServiceDescription = null;
        java.lang.String profileCityName = null;
        java.lang.String profileBusinessName = null;
        java.lang.String profileCreateDate = null;
        java.lang.Integer profileProfessionStartDate = null;
        java.lang.Boolean profileMoneyTransfer = null;
        java.lang.Boolean profileCash = null;
        java.lang.Integer profileNumberOfCompletedJobs = null;
        java.util.List<java.lang.String> profilePictureUrl = null;
        java.lang.Float profileAverageRating = null;
        java.lang.String profileStateName = null;
        boolean profileCreditCardBoolean = false;
        boolean profileNumberOfCommentsIsNull = false;
        boolean profileCreateDateIsNull = false;
        boolean profileMoneyTransferBoolean = false;
        boolean profileCashBoolean = false;
        boolean profileAverageRatingIsNotNull = false;
        boolean profileProfessionStartDateIsSet = false;
        boolean hasMorePhotosThanShown = false;
        boolean hasPhotos = false;
        java.lang.String completedJobText = null;
        java.lang.String completedJobCountText = null;
        java.lang.String locationText = null;

        // Runs when the profile was set (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null profile every local stays null, so the unboxing below yields false
                // and 0 and each later step falls back to its empty-case value.
                if (profile != null) {
                    // read profile.creditCard
                    profileCreditCard = profile.getCreditCard();
                    // read profile.numberOfComments
                    profileNumberOfComments = profile.getNumberOfComments();
                    // read profile.serviceDescription
                    profileServiceDescription = profile.getServiceDescription();
                    // read profile.cityName
                    profileCityName = profile.getCityName();
                    // read profile.businessName
                    profileBusinessName = profile.getBusinessName();
                    // read profile.createDate
                    profileCreateDate = profile.getCreateDate();
                    // read profile.professionStartDate
                    profileProfessionStartDate = profile.getProfessionStartDate();
                    // read profile.moneyTransfer
                    profileMoneyTransfer = profile.getMoneyTransfer();
                    // read profile.cash
                    profileCash = profile.getCash();
                    // read profile.numberOfCompletedJobs
                    profileNumberOfCompletedJobs = profile.getNumberOfCompletedJobs();
                    // read profile.pictureUrl
                    profilePictureUrl = profile.getPictureUrl();
                    // read profile.averageRating
                    profileAverageRating = profile.getAverageRating();
                    // read profile.stateName
                    profileStateName = profile.getStateName();
                }


                // safeUnbox turns a null Boolean into false and a null Integer or Float into zero,
                // so a missing payment flag counts as off.
                profileCreditCardBoolean = androidx.databinding.ViewDataBinding.safeUnbox(profileCreditCard);
                profileNumberOfCommentsIsNull = profileNumberOfComments == null;
                profileCreateDateIsNull = profileCreateDate == null;
                // A missing start date unboxes to 0, which later hides its row.
                int profileProfessionStartDateInt = androidx.databinding.ViewDataBinding.safeUnbox(profileProfessionStartDate);
                profileMoneyTransferBoolean = androidx.databinding.ViewDataBinding.safeUnbox(profileMoneyTransfer);
                profileCashBoolean = androidx.databinding.ViewDataBinding.safeUnbox(profileCash);
                // The same completed-job string is built twice, once from each target view's
                // resources, with the job count as a format argument that may be null.
                completedJobText = mboundView12.getResources().getString(R.string.completed_job, profileNumberOfCompletedJobs);
                completedJobCountText = completedJobCount.getResources().getString(R.string.completed_job, profileNumberOfCompletedJobs);
                profileAverageRatingIsNotNull = profileAverageRating != null;
                // Fills the location placeholder string with the city first and the state second.
                locationText = mboundView15.getResources().getString(R.string.location_placeholder, profileCityName, profileStateName);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(profileNumberOfCommentsIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(profileCashBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // Bit 0x100 is added only when a rating exists; the block below checks it
                    // before converting the rating to text.
                    if(profileAverageRatingIsNotNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read profile.pictureUrl == null ? 0 : profile.pictureUrl.size()
                int profilePictureUrlSize = 0;
                // A null picture list counts as zero photos.
                if (profilePictureUrl != null) {
                    profilePictureUrlSize = profilePictureUrl.size();
                }
                // read profile.professionStartDate != 0
                profileProfessionStartDateIsSet = profileProfessionStartDateInt != 0;
                // the "see all" link shows once there are more than six photos
                hasMorePhotosThanShown = profilePictureUrlSize > 6;
                // With 0 photos both flags are false; with exactly 6, hasPhotos is true but the
                // see-all link stays hidden; with 7, both are true.
                hasPhotos = profilePictureUrlSize > 0;
        }


        // Cash or credit card gives hasPaymentType; money transfer is added only for the payment
        // section's visibility further down.
        boolean hasPaymentType = false;
        java.lang.String commentCountString = null;
        float profileAverageRatingValue = 0.0f;
        if ((dirtyFlags & 0x6L) != 0) {



                // read profile.cash ? true : profile.creditCard
                hasPaymentType = profileCashBoolean ? true : profileCreditCardBoolean;
                // read profile.numberOfComments == null ? "0" : profile.numberOfComments
                if (profileNumberOfCommentsIsNull) {
                    // A missing comment count is replaced by the string "0", so the count text
                    // still shows a zero inside the in_paranthesis format.
                    profileNumberOfComments = "0";
                }
                // read profile.averageRating != null ? profile.averageRating : 0
                java.lang.Float profileAverageRatingOrZero = profileAverageRatingIsNotNull ? profileAverageRating.floatValue() : 0.0f;
                if ((dirtyFlags & 0x6L) != 0) {
                    if(hasPaymentType) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Built from the comment count after the null case was replaced above.
                commentCountString = commentCountText.getResources().getString(R.string.in_paranthesis, profileNumberOfComments);
                // A missing rating becomes 0.0 for the rating bar.
                profileAverageRatingValue = androidx.databinding.ViewDataBinding.safeUnbox(profileAverageRatingOrZero);
        }


        java.lang.String profileAverageRatingString = null;
        // Bit 0x100 is set above only when the rating is non-null, so toString is never reached on
        // a null rating.
        if ((dirtyFlags & 0x100L) != 0) {

                if (profileAverageRating != null) {
                    // read profile.averageRating.toString()
                    profileAverageRatingString = profileAverageRating.toString();
                }
        }


        java.lang.String ratingTextValue = null;
        boolean paymentTypesVisible = false;
        // A rating of 4.5 shows "4.5" and a missing rating shows "-". The payment section is
        // visible if any of cash, credit card or money transfer is true; for example cash false,
        // card false and transfer true still shows it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read profile.averageRating != null ? profile.averageRating.toString() : "-"
                ratingTextValue = profileAverageRatingIsNotNull ? profileAverageRatingString : "-";
                // read profile.cash || profile.creditCard || profile.moneyTransfer
                paymentTypesVisible = hasPaymentType ? true : profileMoneyTransferBoolean;
        }


        // All views are written together, and only on a profile change or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessName, profileBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedJobCount, completedJobCountText);
            // Divider and photo container share hasPhotos, so both hide together when there are no
            // photos.
            com.pelravel.armutha.adapters.DataBindingAdapters.setVisibility(this.divider, hasPhotos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, completedJobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, locationText);
            com.pelravel.armutha.adapters.DataBindingAdapters.setPaymentTypes(this.paymentTypes, profileCreditCardBoolean, profileCashBoolean, profileMoneyTransferBoolean);
            com.pelravel.armutha.adapters.DataBindingAdapters.setVisibility(this.paymentTypesParent, paymentTypesVisible);
            com.pelravel.armutha.adapters.DataBindingAdapters.setVisibility(this.photosContainer, hasPhotos);
            // The year comes from the raw start date with the professional_since string as its
            // label; a zero date's row is hidden by the next line.
            com.pelravel.armutha.adapters.DataBindingAdapters.setDateYear(this.professionStartDate, profileProfessionStartDate, this.professionStartDate.getResources().getString(R.string.professional_since));
            com.pelravel.armutha.adapters.DataBindingAdapters.setVisibility(this.professionStartDateParent, profileProfessionStartDateIsSet);
            com.pelravel.armutha.adapters.DataBindingAdapters.setVisibility(this.profileSeeAllPhotosTv, hasMorePhotosThanShown);
            // The loader shows while the profile has no create date, which includes the case of no
            // profile at all.
            this.progressBarLayout.setShowLoader(profileCreateDateIsNull);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, profileAverageRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, ratingTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceDescription, profileServiceDescription);
        }

        // Runs on every pass, even when only bit 0x1 was set, so the included loader picks up its
        // own changes.
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressBarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
