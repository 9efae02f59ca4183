/*
 * Builds the Intents and Bundles used to move between screens, passing data under string extra
 * keys that each target activity must read back with the same names and types. The open* methods
 * start the activity themselves and then call setTranslateAnimation, so the slide direction
 * follows the layout direction. The create*, get* and *Bundle methods only return an Intent or
 * Bundle for the caller to use. sendSMS is the one method that hands off to another app, and it
 * shows a toast when none can handle the request.
 */
package com.pelravel.armutha.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.ui.dashboard.ChangeReservationDateActivity
import com.pelravel.armutha.ui.image.FullScreenImageActivity
import com.pelravel.armutha.ui.image.FullScreenImageListActivity
import com.pelravel.armutha.ui.profile.NewProfileActivity
import com.pelravel.armutha.ui.proselectionreview.ProSelectionForReviewActivity
import com.pelravel.armutha.ui.questions.CreatePasswordActivity
import com.pelravel.armutha.ui.questions.QuestionActivity
import com.pelravel.armutha.ui.questions.RequestCompletedActivity
import com.pelravel.armutha.ui.quote.NewQuoteActivity
import com.pelravel.armutha.ui.web.WebActivity

object IntentHelper {

    /**
     * Delegates to getQuestionIntent so that both the opening path and the Intent-only path put
     * identical extras.
     */
    fun openQuestionActivity(activity: AppCompatActivity, serviceId: Int, service: Service? = null) {
        activity.startActivity(getQuestionIntent(activity, serviceId, service))
        setTranslateAnimation(activity)
    }

    /**
     * Carries the same JOB_ID and REDIRECT_TO_REVIEW keys as createProSelectionForReviewIntent,
     * for callers that pass arguments as a Bundle rather than an Intent.
     */
    fun proSelectionForReviewBundle(lastClickedJobId: Int, redirectToReview: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putInt("JOB_ID", lastClickedJobId)
        bundle.putBoolean("REDIRECT_TO_REVIEW", redirectToReview)

        return bundle
    }

    /**
     * Mirrors createChangeReservationDateIntent's keys; unavailableReasonSelected defaults to
     * false.
     */
    fun reservationBundle(lastClickedJobId: Int, unavailableReasonSelected: Boolean = false): Bundle {
        val bundle = Bundle()
        bundle.putInt("JOB_ID", lastClickedJobId)
        bundle.putBoolean("UNAVAILABLE_REASON_SELECTED", unavailableReasonSelected)

        return bundle
    }

    fun createProSelectionForReviewIntent(context: Context?, lastClickedJobId: Int, redirectToReview: Boolean): Intent {
        // The context must be non-null even though the parameter type allows null; the !! throws
        // NullPointerException otherwise.
        val intent = Intent(context!!, ProSelectionForReviewActivity::class.java)
        intent.putExtra("JOB_ID", lastClickedJobId)
        intent.putExtra("REDIRECT_TO_REVIEW", redirectToReview)

        return intent
    }

    fun createChangeReservationDateIntent(context: Context?, lastClickedJobId: Int, unavailableReasonSelected: Boolean = false): Intent {
        val intent = Intent(context!!, ChangeReservationDateActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("JOB_ID", lastClickedJobId)
        bundle.putBoolean("UNAVAILABLE_REASON_SELECTED", unavailableReasonSelected)
        // putExtras copies the bundle's entries into the Intent, so the receiver reads JOB_ID and
        // UNAVAILABLE_REASON_SELECTED exactly as if they had been put directly.
        intent.putExtras(bundle)

        return intent
    }

    @JvmOverloads
    fun getQuestionIntent(context: Context, serviceId: Int, service: Service? = null): Intent {
        val intent = Intent(context, QuestionActivity::class.java)
        intent.putExtra("SERVICE_ID", serviceId)
        // SEARCH_ITEM is only present when a service is given, so QuestionActivity has to treat it
        // as optional.
        service?.let { intent.putExtra("SEARCH_ITEM", it) }
        return intent
    }

    fun createWebIntent(context: Context, link: String, title: String, showAcceptButton: Boolean): Intent {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("URL", link)
        intent.putExtra("TITLE", title)
        intent.putExtra("SHOW_ACCEPT_BUTTON", showAcceptButton)
        return intent
    }

    fun openProfile(
        activity: Activity,
        profileId: Int,
        userId: String?,
        quoteId: Int,
        jobId: Int,
        businessName: String?,
        phoneNumber: String?,
        getPhoneNumberFromQuote: Boolean,
        jobDate: String?,
        oldJobsSource: Boolean = false
    ) {
        val intent = Intent(activity, NewProfileActivity::class.java)
        intent.putExtra("PROFILE_ID", profileId)
        intent.putExtra("PRO_USER_ID", userId)
        intent.putExtra("JOB_QUOTE_ID", quoteId)
        intent.putExtra("JOB_ID", jobId)
        intent.putExtra("BUSINESS_NAME", businessName)
        intent.putExtra("PHONE_NUMBER", phoneNumber)
        intent.putExtra("GET_PHONE_NUMBER_FROM_QUOTE", getPhoneNumberFromQuote)
        intent.putExtra("JOB_DATE", jobDate)
        intent.putExtra("OLD_JOBS_SOURCE", oldJobsSource)
        activity.startActivity(intent)
        setTranslateAnimation(activity)
    }

    fun openNewQuoteActivity(activity: Activity, jobId: Int, quoteId: Int?, contactId: String? = null) {
        val intent = Intent(activity, NewQuoteActivity::class.java)
        intent.putExtra("JOB_ID", jobId)
        // quoteId is nullable, so it is stored boxed; when it is null, a receiver reading it with
        // getIntExtra gets its own default.
        intent.putExtra("JOB_QUOTE_ID", quoteId)

        // Both null and "" leave JOB_CONTACT_ID out entirely rather than storing an empty value.
        if (!contactId.isNullOrEmpty()) {
            intent.putExtra("JOB_CONTACT_ID", contactId)
        }

        activity.startActivity(intent)
        setTranslateAnimation(activity)
    }

    @JvmOverloads
    fun openFullScreenImageActivity(
        context: Context,
        images: Array<String>,
        position: Int = 0,
        isProfilePhoto: Boolean = false,
        isUserPhoto: Boolean = false,
    ) {
        val intent = Intent(context, FullScreenImageActivity::class.java)
        // POSITION is an index into images; for example, position 2 with three images opens on the
        // third one.
        intent.putExtra("POSITION", position)
        intent.putExtra("IMAGE_LIST", images)
        intent.putExtra("IS_PROFILE_PHOTO", isProfilePhoto)
        intent.putExtra("IS_USER_PHOTO", isUserPhoto)
        context.startActivity(intent)
        // The cast throws ClassCastException unless the context is an Activity, so callers must
        // pass one.
        setTranslateAnimation(context as Activity)
    }

    fun openFullScreenImageListActivity(
        context: Context,
        images: Array<String>,
        isProfilePhoto: Boolean = false,
    ) {
        val intent = Intent(context, FullScreenImageListActivity::class.java)
        // The list screen always opens at the first image.
        intent.putExtra("POSITION", 0)
        intent.putExtra("IMAGE_LIST", images)
        intent.putExtra("IS_PROFILE_PHOTO", isProfilePhoto)
        context.startActivity(intent)
        setTranslateAnimation(context as Activity)
    }

    fun openFullScreenImageActivity(context: Context, image: String) {
        // Wraps the single image in a one-element array, so position defaults to 0 and both photo
        // flags to false.
        openFullScreenImageActivity(context, arrayOf(image))
    }

    fun setTranslateAnimation(activity: Activity) {
        // In right-to-left layouts the forward slide is mirrored: the new screen enters from the
        // left instead of the right.
        if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_from_right)
        } else {
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left)
        }
    }

    /**
     * Uses the opposite animation pair from setTranslateAnimation for each direction, so closing a
     * screen reverses its opening slide.
     */
    fun setBackwardsTranslateAnimation(activity: Activity) {
        if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left)
        } else {
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_from_right)
        }
    }

    fun sendSMS(context: Context, message: String, phoneNumber: String) {

        // Every run of non-digits is removed, including a leading plus; for example, "+1 (555)
        // 010-2030" becomes "smsto:15550102030".
        val smsUri = Uri.parse("smsto:${phoneNumber.replace(Regex("\\D+"), "")}")

        val sendIntent = Intent(Intent.ACTION_SENDTO, smsUri).apply {
            putExtra("sms_body", message)
        }

        // resolveActivity returns null when no app handles the smsto Uri; checking it first avoids
        // an ActivityNotFoundException from startActivity.
        if (sendIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(sendIntent)
        } else {
            ToastHelper.showMessage(context, context.getString(R.string.no_sms_app), 0)
        }
    }

    /**
     * Only builds the Intent; the caller decides how to start it.
     */
    fun getRequestCompletedActivity(context: Context, jobId: Int, serviceId: Int, serviceName: String, isBookNow: Boolean): Intent {
        val intent = Intent(context, RequestCompletedActivity::class.java)
        intent.putExtra("SERVICE_ID", serviceId)
        intent.putExtra("IS_BOOK_NOW", isBookNow)
        intent.putExtra("SERVICE_NAME", serviceName)
        intent.putExtra("JOB_ID", jobId)
        return intent
    }

    fun getCreatePasswordActivity(
        context: Context,
        jobId: Int,
        comingFromCob: Boolean,
        serviceName: String,
        serviceId: Int,
        isBookNow: Boolean
    ): Intent {
        // Puts the same four extras as getRequestCompletedActivity, plus COMING_FROM_COB.
        val intent = Intent(context, CreatePasswordActivity::class.java)
        intent.putExtra("COMING_FROM_COB", comingFromCob)
        intent.putExtra("IS_BOOK_NOW", isBookNow)
        intent.putExtra("SERVICE_NAME", serviceName)
        intent.putExtra("SERVICE_ID", serviceId)
        intent.putExtra("JOB_ID", jobId)
        return intent
    }
}
