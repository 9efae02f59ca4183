package com.pelravel.armutha.ui.questions

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver

/** Taps the question flow's continue button and lets the page settle. */
fun AppDriver.continueQuestions(activity: Activity) {
    activity.findViewById<View>(R.id.continueButton).performClick()
    settle()
}

/** Continues from the date page once it is seen: its date spinner then reports the preselected date. */
fun AppDriver.continueFromDate(activity: Activity) {
    visibleTexts(activity) // lays the page out
    settle()
    continueQuestions(activity)
}

/** Types [text] into the field [id] of the current page, as a user would (focus, then text). */
fun AppDriver.typeInto(activity: Activity, id: Int, text: String) {
    val edit = find(activity.window.decorView) { it is EditText && it.id == id } as EditText
    edit.requestFocus()
    edit.setText(text)
    settle()
}

/** Answers the stand-in's painting request (service 102) in the UK up to its job-details page. */
fun AppDriver.answerPaintingUpToDetails(activity: Activity) {
    answerPaintingUpToDate(activity)
    continueFromDate(activity) // the date option comes preselected with a date
}

/** Types the stand-in's London zip code on a location page and picks its suggestion. */
fun AppDriver.answerZip(activity: Activity) {
    typeInto(activity, R.id.zipCodeTv, "NW5 1TL")
    val zip = activity.findViewById<AutoCompleteTextView>(R.id.zipCodeTv)
    check(waitUntil { (zip.adapter?.count ?: 0) > 0 }) { "no zip code suggestion: " + describe(activity) }
    zip.onItemClickListener.onItemClick(null, null, 0, 0)
}

/** Answers the stand-in's painting request (service 102) in the UK up to its date page. */
fun AppDriver.answerPaintingUpToDate(activity: Activity) {
    tap("Living room", activity)
    continueQuestions(activity)
    activity.findViewById<View>(R.id.questionQuantityIncrement).performClick()
    continueQuestions(activity)
    continueQuestions(activity) // photos are optional
    answerZip(activity)
    continueQuestions(activity)
}

/** Answers the stand-in's cleaning request (service 101) in the UK up to its reservation page. */
fun AppDriver.answerCleaningUpToReservation(activity: Activity) {
    var spinner: Spinner? = null
    check(waitUntil { visibleTexts(activity); spinner = find(activity.window.decorView) { it.id == R.id.questionSpinner } as? Spinner; spinner != null }) { describe(activity) }
    spinner!!.setSelection(1)
    settle()
    continueQuestions(activity)
    tap("Once", activity)
    continueQuestions(activity)
    answerZip(activity)
    continueQuestions(activity)
}

/** As a guest, answers the painting request (service 102) and gives [email]: a new one goes on to the name page, a known one to the login page. */
fun AppDriver.answerPaintingAsGuestUpToEmail(email: String): Activity {
    startToMain()
    val activity = start(IntentHelper.getQuestionIntent(current, 102))
    answerPaintingUpToDetails(activity)
    typeInto(activity, R.id.questionEditText, "White walls and ceilings")
    continueQuestions(activity)
    typeInto(activity, R.id.questionEditTextEmail, email)
    continueQuestions(activity)
    return activity
}

/** As a guest, answers the painting request (service 102) and gives a new [email] and a name, up to the phone page. */
fun AppDriver.answerPaintingAsNewGuestUpToPhone(email: String): Activity {
    val activity = answerPaintingAsGuestUpToEmail(email)
    typeInto(activity, R.id.questionEditTextName, "Grace")
    typeInto(activity, R.id.questionEditTextSurname, "Hopper")
    continueQuestions(activity)
    return activity
}
