/*
 * Gives the screen built from the activity_question layout one object of typed references to its
 * 20 views, so callers read named fields instead of calling findViewById. Either inflate overload
 * inflates the XML and passes the top view to bind. bind checks each id in one fixed order and
 * calls the constructor only when all are present, throwing on the first missing id otherwise.
 * Unlike a layout with included parts, every field here is a direct view, so no nested binding is
 * built. The top element must be a LinearLayout, because bind casts to it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * Top view of activity_question; the cast in bind means a top element of another class fails
   * with ClassCastException once all lookups have passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView callPreferenceTelNumberInfo;

  @NonNull
  public final AnimationButton continueButton;

  @NonNull
  public final AppCompatImageView creditCardIcon;

  @NonNull
  public final BasicSnackbar customSnackBar;

  @NonNull
  public final AppCompatImageView discountQuestionMark;

  @NonNull
  public final AppCompatTextView discountRateText;

  @NonNull
  public final ConstraintLayout discountTextParent;

  @NonNull
  public final FrameLayout loaderContainer;

  /**
   * A third-party animation view; the lookup here only finds it, so loading or playing an
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView questionBackIcon;

  @NonNull
  public final AppCompatImageView questionCloseIcon;

  @NonNull
  public final AppCompatTextView questionCreditCard;

  @NonNull
  public final FrameLayout questionCreditCardParent;

  /**
   * A plain container found by id like the rest; this binding does not place anything inside it.
   */
  @NonNull
  public final FrameLayout questionFragmentContainer;

  @NonNull
  public final AppCompatTextView questionPriceLayout;

  @NonNull
  public final ProgressBar questionProgressBar;

  @NonNull
  public final AppCompatTextView questionServiceName;

  @NonNull
  public final LinearLayout questionSkuParent;

  @NonNull
  public final AppCompatTextView questionSkuTitle;

  @NonNull
  public final TextView termsConditionsTv;

  /**
   * A plain field copy with no null checks, which is why it is meant to be reached through bind,
   * where every argument has already been found.
   */
  public ActivityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView callPreferenceTelNumberInfo, @NonNull AnimationButton continueButton,
      @NonNull AppCompatImageView creditCardIcon, @NonNull BasicSnackbar customSnackBar,
      @NonNull AppCompatImageView discountQuestionMark, @NonNull AppCompatTextView discountRateText,
      @NonNull ConstraintLayout discountTextParent, @NonNull FrameLayout loaderContainer,
      @NonNull LottieAnimationView loadingAnimation, @NonNull AppCompatImageView questionBackIcon,
      @NonNull AppCompatImageView questionCloseIcon, @NonNull AppCompatTextView questionCreditCard,
      @NonNull FrameLayout questionCreditCardParent, @NonNull FrameLayout questionFragmentContainer,
      @NonNull AppCompatTextView questionPriceLayout, @NonNull ProgressBar questionProgressBar,
      @NonNull AppCompatTextView questionServiceName, @NonNull LinearLayout questionSkuParent,
      @NonNull AppCompatTextView questionSkuTitle, @NonNull TextView termsConditionsTv) {
    this.rootView = rootView;
    this.callPreferenceTelNumberInfo = callPreferenceTelNumberInfo;
    this.continueButton = continueButton;
    this.creditCardIcon = creditCardIcon;
    this.customSnackBar = customSnackBar;
    this.discountQuestionMark = discountQuestionMark;
    this.discountRateText = discountRateText;
    this.discountTextParent = discountTextParent;
    this.loaderContainer = loaderContainer;
    this.loadingAnimation = loadingAnimation;
    this.questionBackIcon = questionBackIcon;
    this.questionCloseIcon = questionCloseIcon;
    this.questionCreditCard = questionCreditCard;
    this.questionCreditCardParent = questionCreditCardParent;
    this.questionFragmentContainer = questionFragmentContainer;
    this.questionPriceLayout = questionPriceLayout;
    this.questionProgressBar = questionProgressBar;
    this.questionServiceName = questionServiceName;
    this.questionSkuParent = questionSkuParent;
    this.questionSkuTitle = questionSkuTitle;
    this.termsConditionsTv = termsConditionsTv;
  }

  /**
   * Always the same LinearLayout instance, as required by the ViewBinding interface so generic
   * code can get the screen's top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated from the top element's layout_ attributes at
    // inflation time; they apply once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater size the root for that parent;
    // adding it is done separately below, so bind sees the same top view in both branches.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The block ends either in the return at its bottom or in a break; id always holds the id of
    // the lookup that was running, which is what the code after the block reports.
    missingId: {
      id = R.id.callPreferenceTelNumberInfo;
      // The generic findViewById result is cast to the field type on assignment, so a view with
      // this id but of an incompatible class throws ClassCastException rather than being reported
      // as missing.
      AppCompatTextView callPreferenceTelNumberInfo = rootView.findViewById(id);
      if (callPreferenceTelNumberInfo == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // Ids are checked in declaration order, and only the first absent one is reported: if both
      // continueButton and termsConditionsTv were missing, the message would name continueButton.
      AnimationButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.creditCardIcon;
      AppCompatImageView creditCardIcon = rootView.findViewById(id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.customSnackBar;
      BasicSnackbar customSnackBar = rootView.findViewById(id);
      if (customSnackBar == null) {
        break missingId;
      }

      id = R.id.discountQuestionMark;
      AppCompatImageView discountQuestionMark = rootView.findViewById(id);
      if (discountQuestionMark == null) {
        break missingId;
      }

      id = R.id.discountRateText;
      AppCompatTextView discountRateText = rootView.findViewById(id);
      if (discountRateText == null) {
        break missingId;
      }

      id = R.id.discountTextParent;
      ConstraintLayout discountTextParent = rootView.findViewById(id);
      if (discountTextParent == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = rootView.findViewById(id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      // Found like any other view; a null here reports loadingAnimation even if loaderContainer,
      // checked just before, was present.
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.questionBackIcon;
      AppCompatImageView questionBackIcon = rootView.findViewById(id);
      if (questionBackIcon == null) {
        break missingId;
      }

      id = R.id.questionCloseIcon;
      AppCompatImageView questionCloseIcon = rootView.findViewById(id);
      if (questionCloseIcon == null) {
        break missingId;
      }

      id = R.id.questionCreditCard;
      AppCompatTextView questionCreditCard = rootView.findViewById(id);
      if (questionCreditCard == null) {
        break missingId;
      }

      id = R.id.questionCreditCardParent;
      FrameLayout questionCreditCardParent = rootView.findViewById(id);
      if (questionCreditCardParent == null) {
        break missingId;
      }

      id = R.id.questionFragmentContainer;
      FrameLayout questionFragmentContainer = rootView.findViewById(id);
      if (questionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.questionPriceLayout;
      AppCompatTextView questionPriceLayout = rootView.findViewById(id);
      if (questionPriceLayout == null) {
        break missingId;
      }

      id = R.id.questionProgressBar;
      ProgressBar questionProgressBar = rootView.findViewById(id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.questionServiceName;
      AppCompatTextView questionServiceName = rootView.findViewById(id);
      if (questionServiceName == null) {
        break missingId;
      }

      id = R.id.questionSkuParent;
      LinearLayout questionSkuParent = rootView.findViewById(id);
      if (questionSkuParent == null) {
        break missingId;
      }

      id = R.id.questionSkuTitle;
      AppCompatTextView questionSkuTitle = rootView.findViewById(id);
      if (questionSkuTitle == null) {
        break missingId;
      }

      id = R.id.termsConditionsTv;
      // The last check; passing it means all 20 references are non-null when the constructor runs.
      TextView termsConditionsTv = rootView.findViewById(id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      // rootView is cast only here, so a wrong top element is detected after the lookups rather
      // than before them.
      return new ActivityQuestionBinding((LinearLayout) rootView, callPreferenceTelNumberInfo,
          continueButton, creditCardIcon, customSnackBar, discountQuestionMark, discountRateText,
          discountTextParent, loaderContainer, loadingAnimation, questionBackIcon, questionCloseIcon,
          questionCreditCard, questionCreditCardParent, questionFragmentContainer, questionPriceLayout,
          questionProgressBar, questionServiceName, questionSkuParent, questionSkuTitle,
          termsConditionsTv);
    }
    // Runs only after a break: with customSnackBar absent, id equals R.id.customSnackBar and the
    // message ends with its full resource name in package:type/entry form; an id the resources do
    // not know would make getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch this screen's inflation failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
