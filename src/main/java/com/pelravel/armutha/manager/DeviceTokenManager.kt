/*
 * Gets this device's push token from Huawei Mobile Services or Firebase Messaging, depending on
 * how the app is distributed, and registers or deletes it on the backend through DeviceRepository.
 * registerDevice and unregisterDevice both go through fetchToken, which hands the token to a
 * callback asynchronously; if no token arrives, nothing else happens. DataSaver keeps the time of
 * the last add under LAST_DATE_ADD_DEVICE, which limits adds to one per day. unregisterDevice sets
 * it to 0, so the next registerDevice sends at once.
 */
package com.pelravel.armutha.manager

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.ServiceUtils
import com.pelravel.data.repository.DeviceRepository
import com.pelravel.data.service.models.AddDeviceRequest
import com.pelravel.data.service.models.AddDeviceResponse
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceTokenManager(
    private val dataSaver: DataSaver,
    private val deviceRepository: DeviceRepository,
    private val applicationContext: Context
) {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val intervalMillis = 24 * 60 * 60 * 1000L

    fun registerDevice() {
        fetchToken { token, os ->
            addDeviceIfDue(token, os)
        }
    }

    /**
     * Sends only when three things hold: a user access token is stored, a push token arrived, and
     * more than a full day has passed since the last recorded add.
     */
    private fun addDeviceIfDue(token: String?, os: Int) {

        val accessToken = dataSaver.getString("ACCESS_TOKEN")
        val lastSavedTime = dataSaver.getLong(Configuration.LAST_DATE_ADD_DEVICE)
        val currentTime = Date().time

        // Example: last add at 1,000,000 and now 87,400,001 gives 86,400,001, just over the
        // interval, so the add is sent; a difference of exactly 86,400,000 would not be.
        if (!TextUtils.isEmpty(accessToken) && token != null && currentTime - lastSavedTime > intervalMillis) {
            addDevice(token, os)
        }
    }

    @SuppressLint("CheckResult")
    fun unregisterDevice() {
        // The delete request is fire-and-forget, and both its outcomes are only printed.
        fetchToken { token, os ->
            deviceRepository.deleteDevice(token, os, TokenHelper.getToken(dataSaver))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe({
                    System.out.println()
                }, {
                    it.printStackTrace()
                })
            // This is cleared right after the delete starts, without waiting for its result. With
            // 0 stored, the elapsed time equals the current epoch time, far above one day, so the
            // next registerDevice adds again.
            dataSaver.putLong(Configuration.LAST_DATE_ADD_DEVICE, 0)
            dataSaver.save()
        }
    }

    private fun fetchToken(tokenListener: (token: String, os: Int) -> Unit) {

        //Inline template for outside variable modify
        val token = object {
            var token: String = ""
        }

        // On Huawei builds the token lookup runs on a background coroutine, so the listener is
        // called off the main thread.
        if (ServiceUtils.getDistributeType(applicationContext) == ServiceUtils.DistributeType.HUAWEI_SERVICES) {
            GlobalScope.launch(Dispatchers.Default) {
                try {
                    val appId =
                        AGConnectOptionsBuilder().build(applicationContext)
                            .getString("client/app_id")
                    token.token = HmsInstanceId.getInstance(applicationContext)
                        .getToken(appId, Configuration.HUAWEI_TOKEN_SCOPE)
                    //Set to param listener
                    tokenListener.invoke(token.token, OS_PARAM_HUAWEI)

                } catch (e: ApiException) {
                    // Only ApiException is caught and recorded, and the listener is not called on
                    // this path.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } else {
            // On other builds the Firebase task reports back. An unsuccessful task ends without
            // calling the listener.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    token.token = task.result
                    //Set to param listener
                    tokenListener.invoke(token.token, OS_PARAM_ANDROID)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun addDevice(token: String, os: Int) {

        //Add device request
        val addDeviceRequest = AddDeviceRequest(
            applicationType = 0,
            deviceToken = token,
            deviceOsId = os
        )

        //Add device service
        deviceRepository.addDevice(addDeviceRequest, TokenHelper.getToken(dataSaver))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe({ logAddDeviceResponse(it) }, { logError(it) })

        //Save last added device data
        dataSaver.putLong(Configuration.LAST_DATE_ADD_DEVICE, Date().time)
        // The timestamp is written as soon as the request starts, not when it succeeds, so a
        // failed add still holds off the next one for a day.
        dataSaver.save()
    }

    private fun logError(it: Throwable?) {
        it?.printStackTrace()
    }

    private fun logAddDeviceResponse(it: AddDeviceResponse) {
        println(it)
    }

    /**
     * The OS ids sent with the token tell the backend where the token came from: 0 for Firebase
     * and 2 for Huawei.
     */
    companion object Configuration {
        private const val HUAWEI_TOKEN_SCOPE = "HCM"
        private const val OS_PARAM_ANDROID = 0
        private const val OS_PARAM_HUAWEI = 2
        private const val LAST_DATE_ADD_DEVICE = "LastAddTime_AddDevice"
    }
}
