/*
 * Exercises chat attachments in NewQuoteActivity. attach opens the bottom sheet and clicks one
 * item, and the test answers the activity request that follows with a file, a camera bitmap, or
 * ShareLocationActivity's result. Sent messages are read from the quote's PubNub channel through
 * sentOfType. Uploads are read from the store's images map, and rendering is checked through
 * shows. Permissions are granted or denied on the shadow application, and
 * onRequestPermissionsResult is called by hand with the codes read from lastRequestedPermission.
 */
package com.pelravel.armutha.ui.quote

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.armutha.widgets.AttachmentBottomSheet
import com.pelravel.armutha.widgets.MessageItemImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Attachments of the chat: a picked photo is uploaded and sent; a location picked on the map is sent as a map message. */
@RunWith(AndroidJUnit4::class)
class ChatAttachmentsTest {

    /** Taps the attach button and then [item] on the attachment sheet. */
    private fun attach(chat: NewQuoteActivity, driver: AppDriver, item: Int) {
        chat.findViewById<View>(R.id.attachButton).performClick()
        // Settles so the sheet's fragment is added before it is looked up; first() throws if no
        // sheet is present.
        driver.settle()
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<AttachmentBottomSheet>().first()
        sheet.requireView().findViewById<View>(item).performClick()
        driver.settle()
    }

    /** The first message of [type] published on the quote's channel, as the stand-in received it (waits for it). */
    private fun sentOfType(driver: AppDriver, quoteId: Int, type: String): JsonObject {
        // Reads channel "quote-<id>" and skips payloads without a "type" field through the safe
        // call.
        fun first() = Stands.pubNub.messages("quote-$quoteId").map { it.payload.asJsonObject }.firstOrNull { it.get("type")?.asString == type }
        assertTrue("no $type message", driver.waitUntil { first() != null })
        // The !! holds because the assert above has already failed if no matching message arrived.
        return first()!!
    }

    /** Whether a view matching [match] shows in the chat (laid out as the screen shows it). */
    private fun shows(driver: AppDriver, chat: NewQuoteActivity, match: (View) -> Boolean) =
        driver.waitUntil { driver.visibleTexts(chat); driver.find(chat.window.decorView, match) != null }

    @Test
    fun pickedPhotoIsUploadedAndShown() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        // Both permissions are granted up front, so the gallery item leads straight to a picker
        // intent.
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        attach(chat, driver, R.id.layoutGallery)
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Arbitrary file contents, written to a .png in the cache directory. The upload must store
        // exactly these bytes.
        val bytes = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)
        val photo = File(chat.cacheDir, "room.png").apply { writeBytes(bytes) }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val file = sentOfType(driver, quote.id, "image").getAsJsonObject("file")
        // The extension is taken from the picked file's name.
        assertEquals("png", file.get("extension").asString)
        // The message's file "name" is the key under which the store keeps the uploaded bytes.
        assertTrue(bytes.contentEquals(Stands.marketplace.store.images[file.get("name").asString]))
        assertTrue(driver.describe(chat), shows(driver, chat) { it is MessageItemImageView })
    }

    /** Without camera permission the app asks for it first; once granted, the camera opens and its picture is sent. */
    @Test
    fun cameraPhotoIsSentAfterPermissionGrant() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        // Both permissions are denied first, so the camera item must ask for them rather than open
        // the camera.
        shadowOf(chat.application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        attach(chat, driver, R.id.layoutPhoto)
        val asked = shadowOf(chat).lastRequestedPermission
        // The request code must be 1; the same code is passed back to onRequestPermissionsResult
        // below.
        assertEquals(1, asked.requestCode)
        // the system's permission dialog opens, not the camera
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(chat).nextStartedActivityForResult.intent.action)

        // Grants the permissions that were asked for, then invokes the callback by hand with
        // PERMISSION_GRANTED for each one.
        shadowOf(chat.application).grantPermissions(*asked.requestedPermissions)
        chat.onRequestPermissionsResult(1, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // An 8 by 8 bitmap is returned in the "data" extra, the thumbnail form of an
        // ACTION_IMAGE_CAPTURE result.
        val thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", thumbnail))

        val file = sentOfType(driver, quote.id, "image").getAsJsonObject("file")
        // The camera image is sent as jpg. Only the key is checked, since the stored bytes come
        // from the bitmap.
        assertEquals("jpg", file.get("extension").asString)
        assertTrue(Stands.marketplace.store.images.containsKey(file.get("name").asString))
    }

    @Test
    fun sharedLocationIsSentAsMapMessage() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        shadowOf(chat.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Gives the GPS provider a fix at 41.0, 29.0 so the share screen can place the map.
        val locationManager = chat.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0; longitude = 29.0; time = System.currentTimeMillis() })
        attach(chat, driver, R.id.layoutLocation)
        val pick = shadowOf(chat).nextStartedActivityForResult
        // The location item must start its screen with request code 857.
        assertEquals(857, pick.requestCode)

        // Starts the requested intent through the driver, so ShareLocationActivity actually runs.
        val share = driver.start(pick.intent) as ShareLocationActivity
        // Waits for an address text starting with "Moda" for that fix.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.startsWith("Moda") } })
        share.findViewById<View>(R.id.btnShareLocation).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(share).resultCode)
        // Forwards the share screen's result intent to the chat as its activity result.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(share).resultIntent)

        val location = sentOfType(driver, quote.id, "location").getAsJsonObject("location")
        // The map message must carry the fix within 0.0001 on each axis.
        assertEquals(41.0, location.get("lat").asDouble, 0.0001)
        assertEquals(29.0, location.get("lon").asDouble, 0.0001)
        assertTrue(driver.describe(chat), shows(driver, chat) { it.id == R.id.message_map })
    }

    /** Before the map has a position, "share" returns nothing; refusing the location permission closes the screen. */
    @Test
    fun shareWaitsForPositionAndDenialCloses() {
        val driver = AppDriver()
        val main = driver.startToMain()
        val share = driver.start(Intent(main, ShareLocationActivity::class.java)) as ShareLocationActivity
        // Waits until the screen asks for the location permission; it must ask with code 55.
        assertTrue(driver.waitUntil { shadowOf(share).lastRequestedPermission != null })
        val asked = shadowOf(share).lastRequestedPermission
        assertEquals(55, asked.requestCode)

        // With no position yet, share must leave the screen open.
        share.findViewById<View>(R.id.btnShareLocation).performClick()
        assertEquals(false, share.isFinishing)

        // Denying every permission must close the screen with RESULT_CANCELED.
        share.onRequestPermissionsResult(55, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(share.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).resultCode)
    }
}
