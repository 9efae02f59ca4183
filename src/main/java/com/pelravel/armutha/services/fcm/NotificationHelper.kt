/*
 * Turns push payload fields into a posted Android notification. sendNotification builds the tap
 * PendingIntent to SplashActivity, then chooses a style. With no media URL it emits a BigTextStyle
 * at once; otherwise it emits a BigPictureStyle once rawResponseApi has downloaded the image. When
 * the style arrives, showNotification builds the notification with a delete intent aimed at
 * NotificationDismissReceiver, creates the channel if needed and posts it. Because the tag and id
 * are fixed, each new notification replaces the one before.
 */
package com.pelravel.armutha.services.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.services.NotificationDismissReceiver
import com.pelravel.armutha.ui.splash.SplashActivity
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.service.interfaces.RawResponseApi
import com.facebook.FacebookSdk
import io.reactivex.Observable
import okhttp3.ResponseBody
import timber.log.Timber

object NotificationHelper {
    fun applyBigPictureStyle(
        style: NotificationCompat.BigPictureStyle,
        body: ResponseBody
    ): NotificationCompat.Style {
        // If the body cannot be decoded, or decodeStream returns null, the style comes back
        // without a picture, so the notification still shows with only its summary text.
        try {
            val bitmap = BitmapFactory.decodeStream(body.byteStream())
            if (bitmap != null)
                style.bigPicture(bitmap)
        } catch (t: Exception) {
            Timber.d(t)
        }
        return style
    }

    fun showNotification(
        context: Context?,
        notificationChannelId: String,
        title: String,
        messageBody: String,
        notificationSoundUri: Uri,
        notificationPendingIntent: PendingIntent?,
        notificationTrackId: String?,
        notificationCode: String?,
        style: NotificationCompat.Style?,
    ) {
        // setDeleteIntent makes the system fire NotificationDismissReceiver when the user swipes
        // the notification away.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat
            .Builder(context!!, notificationChannelId)
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setGroup(context.getString(R.string.app_name))
            .setGroupSummary(true)
            .setSound(notificationSoundUri)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setLights(Color.GREEN, 500, 500)
            .setStyle(style)
            .setContentIntent(notificationPendingIntent)
            .setDeleteIntent(createDismissIntent(context, notificationTrackId, notificationCode))
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; the channel is created on first use, and an existing
        // channel with that id is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
                    val channel = NotificationChannel(
                        notificationChannelId,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.lightColor = Color.GREEN
                    channel.enableVibration(true)
                    notificationManager.createNotificationChannel(channel)
                }
            } else {
                throw NotImplementedError()
            }
        }
        notificationBuilder.color = ContextCompat.getColor(context, R.color.green_regular)
        // A fixed tag and id mean notify replaces any earlier notification posted here instead of
        // adding another.
        notificationManager.notify("ARMUT_HA", 123, notificationBuilder.build())
    }

    fun logError(t: Throwable?) {
        Timber.d(t)
    }

    fun createDismissIntent(
        context: Context,
        notificationTrackId: String?,
        notificationCode: String?
    ): PendingIntent? {
        val intent = Intent(context, NotificationDismissReceiver::class.java)
        intent.putExtra("NOTIFICATION_TRACK_ID", notificationTrackId ?: "")
        intent.putExtra("NOTIFICATION_CODE", notificationCode ?: "")
        // Extras take no part in PendingIntent matching, so with request code 0 and
        // FLAG_UPDATE_CURRENT every call returns the same PendingIntent, its extras overwritten by
        // the latest track id and code.
        return PendingIntent.getBroadcast(context.applicationContext, 0, intent, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))
    }

    /**
     * Adds FLAG_IMMUTABLE on API 23 and above, so FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT
     * or FLAG_IMMUTABLE there; below API 23 the flags pass through unchanged.
     */
    fun withImmutableFlag(flags: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags or PendingIntent.FLAG_IMMUTABLE
        } else {
            flags
        }
    }

    fun createSplashIntent(
        context: Context?,
        action: String?,
        jobquoteId: String?,
        jobId: String?,
        notificationTrackId: String?,
        notificationCode: String?
    ): Intent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("OPEN_TAB", 3)
        intent.putExtra("action", action)
        intent.putExtra("NOTIFICATION_TRACK_ID", notificationTrackId ?: "")
        intent.putExtra("NOTIFICATION_CODE", notificationCode ?: "")

        // Null ids are left out, and a present id must parse as an Int or toInt throws
        // NumberFormatException out of this method.
        jobquoteId?.let { intent.putExtra("JOB_QUOTE_ID", it.toInt()) }
        jobId?.let { intent.putExtra("JOB_ID", it.toInt()) }
        FacebookSdk.getApplicationContext().sendBroadcast(intent)

        return intent
    }

    @SuppressLint("CheckResult")
    fun sendNotification(
        context: Context?,
        messageBody: String,
        title: String,
        mediaUrl: String?,
        action: String,
        jobquoteId: String?,
        jobId: String?,
        notificationTrackId: String?,
        notificationCode: String?,
        rawResponseApi: RawResponseApi
    ) {

        // Same matching rule as the dismiss intent: request code 0 with FLAG_UPDATE_CURRENT reuses
        // one PendingIntent whose extras take the newest payload.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            createSplashIntent(
                context,
                action,
                jobquoteId,
                jobId,
                notificationTrackId,
                notificationCode
            ),
            withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val notificationSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A null context gives an empty channel id here.
        val notificationChannelId = context?.getString(R.string.default_notification_channel_id) ?: ""

        // TextUtils.isEmpty is true for both null and "", so mediaUrl is non-null on the download
        // branch.
        val bigPicture: Observable<NotificationCompat.Style> = if (TextUtils.isEmpty(mediaUrl)) Observable.just(
            NotificationCompat.BigTextStyle()
                .bigText(messageBody)
        ) else {
            val style = NotificationCompat.BigPictureStyle()
            style.setSummaryText(messageBody)
            rawResponseApi.getRawResponse(mediaUrl!!)
                .compose(Transformers.applySchedulers())
                .map { t -> applyBigPictureStyle(style, t) }
        }

        // The subscription is not kept, and a failed download reaches logError, so no notification
        // is shown for that push.
        bigPicture.subscribe(
            { style ->
                showNotification(
                    context,
                    notificationChannelId,
                    title,
                    messageBody,
                    notificationSoundUri,
                    pendingIntent,
                    notificationTrackId,
                    notificationCode,
                    style
                )
            },
            { t -> logError(t) }
        )
    }
}
