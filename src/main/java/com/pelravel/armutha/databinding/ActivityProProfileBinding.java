/*
 * Declares the data-binding class for the pro profile layout. Unlike the view bindings beside it,
 * it extends ViewDataBinding, carries one bindable ProProfileResponse variable, and is abstract.
 * Instances therefore come from ViewDataBinding's inflateInternal and bind helpers, never from a
 * constructor call here. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload, which passes
 * R.layout.activity_pro_profile to the library. Four fields are bindings of included layouts
 * rather than views, and the class does no view lookups itself; every reference arrives through
 * the protected constructor.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravel.armutha.R;
import com.pelravel.browseandcontactapi.models.ProProfileResponse;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutTitle;

  @NonNull
  public final AppCompatTextView businessName;

  /**
   * Shares its binding type with cardItemBottom; the two are held as separate fields.
   */
  @NonNull
  public final BncCtaCardViewBinding cardItem;

  @NonNull
  public final BncCtaCardViewBinding cardItemBottom;

  @NonNull
  public final LinearLayout commentCount;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView completedJobCount;

  @NonNull
  public final AppCompatImageView completedJobCountIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding object; the review section's own children are reached through it.
   */
  @NonNull
  public final ProProfileCustomerReviewsBinding customerReviews;

  /**
   * divider, divider2 and divider4 are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final CardView lowerCardView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView paymentTypes;

  @NonNull
  public final LinearLayout paymentTypesParent;

  @NonNull
  public final RecyclerView photoItemRecycler;

  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final AppCompatTextView professionStartDate;

  @NonNull
  public final LinearLayout professionStartDateParent;

  /**
   * Typed as the third-party CircleImageView, so the matching view in the layout must be of that
   * class.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout profileProperties;

  @NonNull
  public final AppCompatTextView profileSeeAllPhotosTv;

  /**
   * The progress bar comes from an included layout that is itself bound with data binding, held
   * here as its binding object.
   */
  @NonNull
  public final ProgressbarLayoutWithDatabindingBinding progressBarLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final LinearLayout recommendedBadge;

  @NonNull
  public final LinearLayout recommendedBadgeSmall;

  @NonNull
  public final TextView recommendedBadgeSmallText;

  @NonNull
  public final TextView recommendedBadgeText;

  @NonNull
  public final RecyclerView reviewRecycler;

  @NonNull
  public final AppCompatTextView serviceDescription;

  @NonNull
  public final AppCompatImageView shareProfile;

  @NonNull
  public final AppCompatTextView showMoreDescription;

  /**
   * The included toolbar is held as its ToolbarBinding, so inner toolbar views are reached through
   * this field.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CardView upperCardView;

  /**
   * Backing value for the profile variable. The abstract setProfile is where a concrete subclass
   * stores it, and getProfile reads it back, giving null until a value has been stored.
   */
  @Bindable
  protected ProProfileResponse mProfile;

  /**
   * Protected, so only subclasses create instances. It forwards the binding component, root and
   * local field count to ViewDataBinding and stores each supplied view or nested binding as given,
   * with no lookup or null check of its own.
   */
  protected ActivityProProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView aboutTitle, AppCompatTextView businessName, BncCtaCardViewBinding cardItem, BncCtaCardViewBinding cardItemBottom, LinearLayout commentCount, AppCompatTextView commentCountText, AppCompatTextView completedJobCount, AppCompatImageView completedJobCountIcon, ConstraintLayout constraintLayout, ProProfileCustomerReviewsBinding customerReviews, View divider, View divider2, View divider4, CardView lowerCardView, NestedScrollView nestedScrollView, AppCompatTextView paymentTypes, LinearLayout paymentTypesParent, RecyclerView photoItemRecycler, LinearLayout photosContainer, AppCompatTextView professionStartDate, LinearLayout professionStartDateParent, CircleImageView profileImage, LinearLayout profileProperties, AppCompatTextView profileSeeAllPhotosTv, ProgressbarLayoutWithDatabindingBinding progressBarLayout, RatingBar ratingBar, AppCompatTextView ratingText, LinearLayout recommendedBadge, LinearLayout recommendedBadgeSmall, TextView recommendedBadgeSmallText, TextView recommendedBadgeText, RecyclerView reviewRecycler, AppCompatTextView serviceDescription, AppCompatImageView shareProfile, AppCompatTextView showMoreDescription, ToolbarBinding toolbarLayout, CardView upperCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTitle = aboutTitle;
    this.businessName = businessName;
    this.cardItem = cardItem;
    this.cardItemBottom = cardItemBottom;
    this.commentCount = commentCount;
    this.commentCountText = commentCountText;
    this.completedJobCount = completedJobCount;
    this.completedJobCountIcon = completedJobCountIcon;
    this.constraintLayout = constraintLayout;
    this.customerReviews = customerReviews;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.lowerCardView = lowerCardView;
    this.nestedScrollView = nestedScrollView;
    this.paymentTypes = paymentTypes;
    this.paymentTypesParent = paymentTypesParent;
    this.photoItemRecycler = photoItemRecycler;
    this.photosContainer = photosContainer;
    this.professionStartDate = professionStartDate;
    this.professionStartDateParent = professionStartDateParent;
    this.profileImage = profileImage;
    this.profileProperties = profileProperties;
    this.profileSeeAllPhotosTv = profileSeeAllPhotosTv;
    this.progressBarLayout = progressBarLayout;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.recommendedBadge = recommendedBadge;
    this.recommendedBadgeSmall = recommendedBadgeSmall;
    this.recommendedBadgeSmallText = recommendedBadgeSmallText;
    this.recommendedBadgeText = recommendedBadgeText;
    this.reviewRecycler = reviewRecycler;
    this.serviceDescription = serviceDescription;
    this.shareProfile = shareProfile;
    this.showMoreDescription = showMoreDescription;
    this.toolbarLayout = toolbarLayout;
    this.upperCardView = upperCardView;
  }

  /**
   * Abstract, so how the value is stored and applied to the bound views is decided by the concrete
   * subclass.
   */
  public abstract void setProfile(@Nullable ProProfileResponse profile);

  @Nullable
  public ProProfileResponse getProfile() {
    // Returns whatever is currently in mProfile; null is a valid result.
    return mProfile;
  }

  @NonNull
  public static ActivityProProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so this call behaves like the deprecated overload given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pro_profile under the given root and attach flag,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ActivityProProfileBinding>inflateInternal(inflater, R.layout.activity_pro_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the root into a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false means the inflated view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<ActivityProProfileBinding>inflateInternal(inflater, R.layout.activity_pro_profile, null, false, component);
  }

  public static ActivityProProfileBinding bind(@NonNull View view) {
    // Uses the default component, so binding an existing view needs only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for R.layout.activity_pro_profile from the view,
    // and the result is cast to this class.
    return (ActivityProProfileBinding)bind(component, view, R.layout.activity_pro_profile);
  }
}
