/*
 * Covers the profile tab after login. Each test logs in, taps the Profile tab and waits for the
 * user's name before acting. Cards and users are put straight into the marketplace store under its
 * lock, and effects on the server are checked there. Camera and share flows run through
 * Robolectric shadows: started activities are read back from the shadow, and a picked file is
 * returned with receiveResult.
 */
package com.pelravel.armutha.ui.userprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.fragments.rateUs.DialogRateUsFragment
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.login.logInFromProfile
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.stubs.marketplace.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDateTime

/** The profile tab of a logged-in user: details and cards from the server, card delete, photo upload, support links. */
@RunWith(AndroidJUnit4::class)
class ProfileTabTest {
    private fun openProfile(driver: AppDriver) {
        driver.tap("Profile")
        // Waiting on the full name covers the asynchronous load of the user's details.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains("Ada Lovelace") } })
    }

    /**
     * The !! makes a missing view fail the test at once.
     */
    private fun view(driver: AppDriver, id: Int): View = driver.find(driver.current.window.decorView) { it.id == id }!!

    private fun profileFragment(activity: Activity): UserProfileFragment {
        // Appends each fragment's child fragments recursively, depth first, so a fragment is found
        // at any nesting level.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // single() fails when there is no profile fragment or more than one.
        return all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<UserProfileFragment>().single()
    }

    @Test
    fun profileShowsDetailsAndCardsAndDeletesCard() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val store = Stands.marketplace.store
        // A default card whose last four digits, 1111, are what the tab is expected to show.
        synchronized(store) { store.cards.add(Card(store.newId(), user, "411111", "1111", "Ada Lovelace", LocalDateTime.now()).apply { isDefault = true }) }

        openProfile(driver)
        assertTrue(driver.describe(), driver.visibleTexts().any { it.contains("1111") })

        view(driver, R.id.deleteCardImage).performClick()
        driver.settle()
        // Deleting asks for confirmation, which is answered with the localized YES label.
        driver.tapInDialog(driver.current.getString(R.string.yes_upper_case))
        assertTrue(driver.waitUntil { synchronized(store) { store.cards.none { it.user == user } } })
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().none { it.contains("1111") } })
    }

    @Test
    fun userWithAProProfileIsOfferedTheProAppAfterLogin() {
        val driver = AppDriver()
        val main = driver.logInFromProfile(Stands.marketplace.store.userByEmail("emma.clark@example.com")!!)
        // The offer is a dialog fragment tagged DialogDownloadHVApp in the profile fragment's
        // child manager.
        assertTrue(driver.describe(main), driver.waitUntil { profileFragment(main).childFragmentManager.findFragmentByTag("DialogDownloadHVApp") != null })
    }

    @Test
    fun newPhotoIsUploadedAndShows() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val main = driver.current
        // With both permissions granted, the camera button goes straight to the chooser instead of
        // asking for them.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openProfile(driver)

        view(driver, R.id.profileCameraImage).performClick()
        driver.settle()
        // The chooser is read as a started-for-result activity so its result can be delivered on
        // the next lines.
        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // A small file written to the cache directory is returned as the chosen photo.
        val photo = File(main.cacheDir, "me.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)) }
        // The photo's file Uri is sent back as the chooser result's data.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The upload runs through the picker's copy, the image server and the user update: on a busy machine it takes a while.
        assertTrue(driver.waitUntil(30000) { user.picUrl != null })
        // The fragment's cached user info must end up with the same URL the server stored on the
        // user.
        assertTrue(driver.waitUntil(30000) { profileFragment(main).user.userInfo?.picUrl == user.picUrl })
    }

    @Test
    fun supportRowsOpenPagesShareAndRating() {
        val driver = AppDriver()
        driver.startLoggedIn()
        val main = driver.current
        openProfile(driver)

        driver.tap("Become a pro")
        // The page to open is passed as the URL extra, which must equal the be_a_pro_url string.
        assertEquals(main.getString(R.string.be_a_pro_url), driver.followNext().intent.getStringExtra("URL"))
        driver.finishTop()
        // main is passed explicitly so the tap lands on the tab even after the web screens are
        // finished.
        driver.tap("Help center", main)
        assertTrue(driver.followNext() is WebActivity)
        driver.finishTop()

        // Registers one app that handles plain-text ACTION_SEND, so the share flow has a target.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = "com.whatsapp"; name = "com.whatsapp.Share"; nonLocalizedLabel = "WhatsApp"
                    applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
                }
            })
        driver.tap("Recommend us to a friend", main)
        val share = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val target = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser's inner intent is aimed at that registered package and carries the
        // share_text string.
        assertEquals("com.whatsapp", target.`package`)
        assertEquals(main.getString(R.string.share_text), target.getStringExtra(Intent.EXTRA_TEXT))

        driver.tap("Rate the app", main)
        // The rating prompt must be shown as the tagged dialog fragment, without leaving main.
        assertNotNull(main.let { it as FragmentActivity }.supportFragmentManager.findFragmentByTag("rateUsDialogFragment") as? DialogRateUsFragment)
        assertFalse(main.isFinishing)
    }
}
