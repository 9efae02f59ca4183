/*
 * Drives the painting request up to its "Where?" page and checks the state, city and district ids
 * that the created job carries. Each test logs a user in and calls openWherePage. It then fills
 * the area in one of three ways: by hand through pick, from a device fix set by deviceAt, or from
 * the saved profile. Finally it calls sendFromWherePage, which finishes the remaining pages and
 * reads back the user's single job from the shared marketplace store. The area lists fill in
 * asynchronously, so every spinner check is wrapped in driver.waitUntil.
 */
package com.pelravel.armutha.ui.questions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Job
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The painting request's "Where?" page: area levels picked by hand or found from the device location. */
@RunWith(AndroidJUnit4::class)
class RequestLocationTest {
    private val driver = AppDriver()
    /**
     * A getter, so each use reads Stands.marketplace.store at that moment instead of keeping the
     * instance seen when the test object was built.
     */
    private val store get() = Stands.marketplace.store

    /** Opens the painting request and answers it up to its "Where?" page. */
    private fun openWherePage(): Activity {
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        // Answers the earlier pages in order: the room choice, then the quantity, clicked up once
        // before continuing.
        driver.tap("Living room", activity)
        driver.continueQuestions(activity)
        activity.findViewById<View>(R.id.questionQuantityIncrement).performClick()
        driver.continueQuestions(activity)
        driver.continueQuestions(activity) // photos are optional
        // Fails here, with a clear message, if the page order changes, instead of later inside a
        // spinner lookup.
        assertTrue(driver.visibleTexts(activity).contains("Where?"))
        return activity
    }

    /** Sends the request from the "Where?" page and returns the job the server made. */
    private fun sendFromWherePage(activity: Activity, user: UserAccount): Job {
        driver.continueQuestions(activity)
        driver.continueFromDate(activity) // the date option comes preselected with a date
        driver.typeInto(activity, R.id.questionEditText, "White walls and ceilings")
        driver.continueQuestions(activity)
        assertTrue(driver.followNext() is RequestCompletedActivity)
        // Reads the jobs under the store's lock. single throws on zero or several jobs for the
        // user, so each test must send exactly one request.
        return synchronized(store) { store.jobs.single { it.user == user } }
    }

    private fun spinnerShows(activity: Activity, id: Int, name: String): Boolean {
        val spinner = activity.findViewById<Spinner>(id)
        // selectedItemPosition > 0 treats the first entry as no choice, so a spinner still on
        // position 0 never counts as showing a name.
        return spinner.isShown && spinner.selectedItemPosition > 0 && spinner.selectedItem?.toString() == name
    }

    /** Waits until the three area spinners show [names] (state, city, district). */
    private fun areasShow(activity: Activity, vararg names: String) = driver.waitUntil {
        // zip pairs the ids with the given names and stops at the shorter list, so passing two
        // names checks only the state and city spinners.
        listOf(R.id.stateSpinner, R.id.citySpinner, R.id.districtSpinner).zip(names).all { (id, name) -> spinnerShows(activity, id, name) }
    }

    /** Picks [name] in the spinner [id] once the server's list is in it, as a user would. */
    private fun pick(activity: Activity, id: Int, name: String) {
        val spinner = activity.findViewById<Spinner>(id)
        // Searches from index 1, so a first entry is never picked. With a null adapter the count
        // is 0, the range is empty, and the result is null.
        fun position() = (1 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it)?.toString() == name }
        // Waits until the spinner is shown and holds an entry named [name]. The describe text is
        // printed if the wait gives up.
        assertTrue(driver.describe(activity), driver.waitUntil { spinner.isShown && position() != null })
        // position() is computed again after the wait. The !! relies on the assert above having
        // passed.
        spinner.setSelection(position()!!)
        driver.visibleTexts(activity) // the layout pass reports the selection, as on a device
        driver.settle()
    }

    private fun deviceAt(activity: Activity, latitude: Double, longitude: Double) {
        // Grants both location permissions through the shadow application before the tap.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is enabled and given a last known fix, stamped with the current
        // time.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })
    }

    @Test
    fun areaPickedByHandGoesWithTheRequest() {
        val user = driver.startLoggedIn("Türkiye")
        val activity = openWherePage()
        pick(activity, R.id.stateSpinner, "Ankara")
        pick(activity, R.id.citySpinner, "Çankaya")
        pick(activity, R.id.districtSpinner, "Kızılay")
        val job = sendFromWherePage(activity, user)
        // Each level's id appends two digits to its parent's id: 6, then 601, then 60101.
        assertEquals(listOf(6, 601, 60101), listOf(job.stateId, job.cityId, job.districtId))
    }

    @Test
    fun deviceLocationSelectsTheAreaLevels() {
        val user = driver.startLoggedIn("Türkiye")
        val activity = openWherePage()
        // Waits for the state spinner before the device fix is set and the location button is
        // tapped.
        assertTrue(driver.waitUntil { activity.findViewById<Spinner>(R.id.stateSpinner).isShown })
        deviceAt(activity, 41.0, 29.0)
        driver.tap("Use my location", activity)
        // The fix at 41.0, 29.0 must fill all three spinners with these names.
        assertTrue(driver.describe(activity), areasShow(activity, "İstanbul", "Kadıköy", "Moda"))
        val job = sendFromWherePage(activity, user)
        assertEquals(listOf(34, 3401, 340101), listOf(job.stateId, job.cityId, job.districtId))
    }

    @Test
    fun savedAddressIsPreselected() {
        // The profile block stores a saved state, city, district and address, and no pick is made
        // afterwards.
        val user = driver.startLoggedIn("Türkiye") { stateId = 6; cityId = 601; districtId = 60101; address = "Atatürk Bulvarı 1" }
        val activity = openWherePage()
        assertTrue(driver.describe(activity), areasShow(activity, "Ankara", "Çankaya", "Kızılay"))
        val job = sendFromWherePage(activity, user)
        assertEquals(listOf(6, 601, 60101), listOf(job.stateId, job.cityId, job.districtId))
    }

    @Test
    fun deviceLocationFillsTheZipCode() {
        // Logged in without the "Türkiye" argument, this page is checked through its zip code
        // field rather than the area spinners.
        val user = driver.startLoggedIn()
        val activity = openWherePage()
        deviceAt(activity, 51.5, -0.1)
        driver.tap("Use my location", activity)
        val zip = activity.findViewById<AutoCompleteTextView>(R.id.zipCodeTv)
        // The field must hold the postcode followed by the area names, separated by commas.
        assertTrue(driver.waitUntil { zip.text.toString() == "NW5 1TL, Kentish Town, Camden, Greater London" })
        val job = sendFromWherePage(activity, user)
        // Same id pattern: 100, then 10001, then 1000101.
        assertEquals(listOf(100, 10001, 1000101), listOf(job.stateId, job.cityId, job.districtId))
    }
}
