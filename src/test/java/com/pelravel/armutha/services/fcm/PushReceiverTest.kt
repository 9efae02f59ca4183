/*
 * Each test logs in, swaps WorkManager for one that runs work inline and delivers a push. It then
 * polls the marketplace store for a "sentinel" record naming the event and track id, checks the
 * single notification shown, and replays the notification's pending intents through the driver.
 * useTestWorkManager has to run after login, for its context, and before the push, so the app's
 * NotificationWorker runs on this thread. Each hop after the tap is started by followNext, since
 * an intent the app starts is only recorded under Robolectric.
 */
package com.pelravel.armutha.services.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.huawei.hms.push.RemoteMessage
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.quote.NewQuoteActivity
import com.pelravel.armutha.ui.splash.SplashActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.armutha.worker.NotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/**
 * A data push as Firebase delivers it to ArmutPushReceiver shows a notification, and its worker reports
 * PushReceived to the tracking server; tapping the notification goes splash → main → the job detail.
 * The same from HuaweiPushService, where a tap opens the chat and dismissing reports PushDismissed of the latest push.
 */
@RunWith(AndroidJUnit4::class)
class PushReceiverTest {
    /** WorkManager in test mode: runs enqueued work at once, in this (the default) process. */
    private fun useTestWorkManager(context: Context) {
        // Runs each task on the calling thread, so enqueued work runs without a background pool.
        val direct = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
            .setDefaultProcessName(context.packageName).build()
        // setDelegate makes WorkManager.getInstance return this instance, both for the app's
        // enqueue and for the query below.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(direct), true))
    }

    /**
     * Polls for up to 8 s and returns false instead of throwing, so each caller asserts; the event
     * name and the track id must both appear in the record's text.
     */
    private fun reported(driver: AppDriver, event: String, track: String): Boolean {
        val store = Stands.marketplace.store
        return driver.waitUntil(8000) {
            synchronized(store) { store.received.any { it.first == "sentinel" && event in "${it.second}" && track in "${it.second}" } }
        }
    }

    @Test
    fun fcmPushShowsNotificationReportsReceivedAndTapOpensJobDetail() {
        val driver = AppDriver()
        driver.startLoggedIn()
        val app = driver.current.applicationContext
        useTestWorkManager(app)
        // Unique per run, so a report from an earlier test in the shared store cannot match.
        val track = "track-${System.nanoTime()}"
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, ArmutPushReceiver::class.java)
            .putExtra("alert", "You have a new quote").putExtra("title", "New quote")
            .putExtra("action", "quoteReceived").putExtra("job_id", "4242").putExtra("job_quotes_id", "77")
            .putExtra("track_id", track).putExtra("code", "Q1"))
        driver.settle()

        val reported = reported(driver, "PushReceived", track)
        // single() needs exactly one job tagged with the worker's class name; the list doubles as
        // the failure message.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()
        assertTrue("$work", reported && work.single().state == WorkInfo.State.SUCCEEDED)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New quote", shadowOf(notification).contentTitle)
        // savedIntent is the intent wrapped in the PendingIntent, so starting it plays the user's
        // tap.
        assertTrue(driver.start(shadowOf(notification.contentIntent).savedIntent) is SplashActivity)
        assertTrue(driver.followNext() is MainActivity)
        val detail = driver.followNext()
        assertTrue(driver.describe(), detail is BasicJobDetailActivity)
        // The push carries job_id as the string "4242"; the detail screen receives it as an int
        // extra.
        assertEquals(4242, detail.intent.getIntExtra("JOB_ID", -1))
    }

    @Test
    fun hmsPushTapOpensChatAndDismissIsReported() {
        val driver = AppDriver()
        driver.startLoggedIn()
        val app = driver.current.applicationContext
        useTestWorkManager(app)
        // Two pushes, one after the other: dismissing the shown one reports the second push's ids.
        val first = "first-${System.nanoTime()}"
        val track = "track-${System.nanoTime()}"
        // Each push waits for its own PushReceived before the next is sent, so the second is the
        // later one.
        for ((id, quote) in listOf(first to "77", track to "78")) {
            Robolectric.buildService(HuaweiPushService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(
                "alert" to "Hello", "title" to "New message", "action" to "message", "job_id" to "4243",
                "job_quotes_id" to quote, "track_id" to id, "code" to "M1"), "hms"))
            driver.settle()
            assertTrue(reported(driver, "PushReceived", id))
        }

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // There are two pushes, yet exactly one notification must be shown.
        val notification = shadowOf(manager).allNotifications.single()
        // Broadcasting the delete intent acts as the user dismissing the notification.
        app.sendBroadcast(shadowOf(notification.deleteIntent).savedIntent)
        assertTrue(reported(driver, "PushDismissed", track))

        assertTrue(driver.start(shadowOf(notification.contentIntent).savedIntent) is SplashActivity)
        assertTrue(driver.followNext() is MainActivity)
        val chat = driver.followNext()
        assertTrue(driver.describe(), chat is NewQuoteActivity)
        // 78 is the second push's job_quotes_id, so the tap opens the chat of the latest push.
        assertEquals(78, chat.intent.getIntExtra("JOB_QUOTE_ID", -1))
    }
}
