/*
 * Drives the app from its main screen to the pro list for service 106, taps one pro and follows
 * into ProProfileActivity, then checks what the profile shows and which activities its controls
 * start. Both tests share openProfile, which waits first for the pro's name in the list and then
 * for a review text on the profile before returning, so later assertions run against loaded data.
 * Started activities are only read back through Robolectric's shadow of the profile, not run.
 */
package com.pelravel.armutha.ui.proprofile

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.prolist.ProListActivity
import com.pelravel.armutha.ui.questions.bnc.NewQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The pro profile shows the pro from the server; its button starts the request to this pro. */
@RunWith(AndroidJUnit4::class)
class ProProfileTest {

    /** Opens the pro 203 from the photographer pro list (the pro's first service is tutoring). */
    private fun openProfile(driver: AppDriver): ProProfileActivity {
        // The app is brought to its main screen before the list activity is started on top of it
        // by an explicit intent.
        driver.startToMain()
        driver.start(Intent(ApplicationProvider.getApplicationContext(), ProListActivity::class.java)
            .putExtra("SERVICE_ID", 106).putExtra("SERVICE_NAME", "Photographer"))
        // The list fills asynchronously, so the tap waits until the pro's name is among the
        // visible texts; tapping earlier would find nothing.
        driver.waitUntil { driver.visibleTexts().contains("Clark Tutoring & Photo") }
        driver.tap("Clark Tutoring & Photo")
        val profile = driver.followNext() as ProProfileActivity
        // A review text is the last thing waited on, as a sign that the profile's data has arrived
        // before any test asserts on it.
        driver.waitUntil { driver.visibleTexts().contains("My son loves the lessons.") }
        return profile
    }

    @Test
    fun profileShowsProAndContinueStartsRequestToThisPro() {
        val driver = AppDriver()
        val profile = openProfile(driver)
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Wedding Photographer", "Clark Tutoring & Photo", "Background checked",
            "Maths teacher and weekend wedding photographer.", "My son loves the lessons.")))

        // The click goes straight to the binding's button, and the next started activity is read
        // from the shadow instead of being followed.
        profile.upperCardBinding.continueButton.performClick()
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(NewQuestionActivity::class.java.name, next.component!!.className)
        assertEquals(203, next.getIntExtra("PROFILE_ID", 0))
        // PRICE is compared with zero tolerance, so the profile must pass exactly 9500.0 for this
        // pro; the 0.0 default would mean the extra is missing.
        assertEquals(9500.0, next.getDoubleExtra("PRICE", 0.0), 0.0)
        assertEquals(106, next.getIntExtra("SERVICE_ID", 0))
    }

    @Test
    fun shareReviewsAndPhotos() {
        val driver = AppDriver()
        val profile = openProfile(driver)

        profile.findViewById<View>(R.id.shareProfile).performClick()
        // The share button starts a chooser, so the share intent itself is the one wrapped in the
        // chooser's EXTRA_INTENT.
        val share = shadowOf(profile).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/pro/203"))

        profile.findViewById<View>(R.id.profileSeeAllReviewsTv).performClick()
        // Settling lets the dialog fragment be committed before the fragment manager is searched
        // for it.
        driver.settle()
        assertTrue(profile.supportFragmentManager.fragments.any { it is ReviewListDialogFragment })
        assertTrue(driver.describe(), driver.visibleTexts().contains("Beautiful photos."))

        val photos = profile.findViewById<RecyclerView>(R.id.photoItemRecycler)
        // Position 1 is the second photo: the viewer must get that position and all 3 image
        // strings, not only the tapped one.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = shadowOf(profile).nextStartedActivity
        assertEquals(1, viewer.getIntExtra("POSITION", -1))
        assertEquals(3, viewer.getStringArrayExtra("IMAGE_LIST")!!.size)
    }
}
