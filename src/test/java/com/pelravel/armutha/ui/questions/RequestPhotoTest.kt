package com.pelravel.armutha.ui.questions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A photo picked on the painting request's photo page is uploaded and goes with the job request. */
@RunWith(AndroidJUnit4::class)
class RequestPhotoTest {
    private val driver = AppDriver()
    private val store get() = Stands.marketplace.store
    private lateinit var photos: RecyclerView

    /** Opens the painting request up to its photo page and picks [photo] there through the chooser. */
    private fun pickPhoto(photo: File): Activity {
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        driver.tap("Living room", activity)
        driver.continueQuestions(activity)
        activity.findViewById<View>(R.id.questionQuantityIncrement).performClick()
        driver.continueQuestions(activity)
        assertTrue(driver.visibleTexts(activity).contains("Add photos of the rooms"))

        photos = activity.findViewById(R.id.questionItemRecycler)
        photos.getChildAt(0).findViewById<View>(R.id.questionContainer).performClick()
        driver.settle()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(activity).nextStartedActivity // the chooser is answered here, not started
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // the uploaded photo shows beside the add slot, with its remove mark
        assertTrue(driver.waitUntil { photos.adapter?.itemCount == 2 })
        driver.visibleTexts(activity)
        assertTrue(driver.find(photos) { it.id == R.id.removeImage } != null)
        return activity
    }

    /** Sends the request from the photo page and returns what it sent for the photo question. */
    private fun sendFromPhotoPage(activity: Activity, user: UserAccount): List<String> {
        driver.continueQuestions(activity)
        driver.answerZip(activity)
        driver.continueQuestions(activity)
        driver.continueFromDate(activity) // the date option comes preselected with a date
        driver.typeInto(activity, R.id.questionEditText, "Two walls only")
        driver.continueQuestions(activity)
        assertTrue(driver.followNext() is RequestCompletedActivity)
        val job = synchronized(store) { store.jobs.single { it.user == user } }
        return job.answers.filter { it.controlId == 10203 }.map { it.value }
    }

    private fun newPhoto(name: String) = File(driver.current.cacheDir, name).apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 1, 2, 3)) }

    @Test
    fun pickedPhotoIsUploadedAndSentWithTheRequest() {
        val user = driver.startLoggedIn()
        val photo = newPhoto("wall.jpg")
        val activity = pickPhoto(photo)
        val sent = sendFromPhotoPage(activity, user)
        // the upload's job id, then the id of each uploaded image, as the upload was named
        assertEquals(2, sent.size)
        val prefix = "job-${sent[0]}-${sent[1]}-"
        assertTrue(store.images.keys.toString(), synchronized(store) { store.images.entries.any { it.key.startsWith(prefix) && it.value.contentEquals(photo.readBytes()) } })
    }

    @Test
    fun removedPhotoIsNotSent() {
        val user = driver.startLoggedIn()
        val activity = pickPhoto(newPhoto("door.jpg"))
        driver.find(photos) { it.id == R.id.removeImage }!!.performClick()
        driver.settle()
        assertTrue(driver.waitUntil { photos.adapter?.itemCount == 1 })
        // only the upload's job id is left
        assertEquals(1, sendFromPhotoPage(activity, user).size)
    }
}
