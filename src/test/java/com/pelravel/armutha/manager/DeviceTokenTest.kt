package com.pelravel.armutha.manager

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A logged-in user's app start registers the device's push token (HMS path here) on the server. */
@RunWith(AndroidJUnit4::class)
class DeviceTokenTest {
    @Test
    fun deviceTokenRegisteredAtStart() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        driver.finishAll()
        driver.launch()
        val store = Stands.marketplace.store
        assertTrue(driver.waitUntil { synchronized(store) { store.devices.any { it.get("user_id").asString == user.userId } } })
    }
}
