/*
 * Collects analytics events in an Android app and sends them through SentinelApi on RxJava
 * background threads. On construction it loads a token and maps each manifest activity class name
 * to a same-named string resource. It also registers lifecycle callbacks, so each created activity
 * found in that map yields a page view. Page views tracked before trackAppLaunch's batch has sent
 * the launch event are queued in pageViewedList and sent after it; later page views go straight to
 * sendEvent. Other track methods fill a SentinelEventRequest and pass it to sendEvent, which first
 * fetches a new token if the current one is empty.
 */
package com.pelravel.sentinelclient

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.pelravel.sentinelclient.model.ApplyFilterEvent
import com.pelravel.sentinelclient.model.SentinelEventRequest
import com.pelravel.sentinelclient.model.TransactionFilterEvent
import com.pelravel.sentinelclient.service.SentinelApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class SentinelHelper(
    private val application: Application,
    private val sentinelApi: SentinelApi,
    private val environment: String,
    private val url: String,
    private val version: String? = null,
    private val domain: String? = null,
    private val tokenContract: TokenContract
) {
    /**
     * Assigned by updateToken in init before any method reads it; senders call updateToken again
     * whenever it is empty.
     */
    private lateinit var token: String

    /**
     * Set on a background thread by sendEventBatch and read by trackPageView to choose between
     * queueing a page view and sending it at once.
     */
    private var appLaunchEventFinished = false
    /**
     * Keyed by activity class name. The value is the string resource with that name, or the class
     * name itself when no such resource exists.
     */
    private var activityList: MutableMap<String, String> = mutableMapOf()
    /**
     * Single instance reused by trackNotifications; each call overwrites its fields before
     * sending.
     */
    private var notificationEvent = SentinelEventRequest()
    private var buttonEvent = SentinelEventRequest()
    /**
     * Reused by trackAppLaunch, which sets timestamp, domain and clientVersion on each launch.
     */
    private var appLaunchEvent = SentinelEventRequest()
    /**
     * Reused by trackContactNumberResponse. Fields that method does not assign keep the values set
     * here in init.
     */
    private var contactNumberEvent = SentinelEventRequest()
    /**
     * Cleared in sendEventBatch only when every send completes. A failed send keeps the list.
     */
    private var pageViewedList = mutableListOf<SentinelEventRequest>()
    /**
     * Kept as a field so unregisterCallback can remove the same object that init registered.
     */
    private lateinit var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks

    init {
        // Runs first so the lateinit token is initialised before any event can be sent.
        updateToken()
        val activityNameList = getActivityNames(application)
        activityNameList.forEach { activityName ->
            val stringResource = getStringResource(activityName, application) ?: activityName
            activityList[activityName] = stringResource
        }

        if (activityNameList.size != activityList.size)
            Log.e("Sentinel", "Missing Activity Error on Sentinel Tracker")

        notificationEvent.environment = environment

        buttonEvent.environment = environment
        buttonEvent.eventCode = "ButtonTapped"
        buttonEvent.domain = domain

        appLaunchEvent.environment = environment
        appLaunchEvent.eventCode = "AppLaunched"
        appLaunchEvent.eventName = "App Launched"

        contactNumberEvent.environment = environment
        contactNumberEvent.eventCode = "ButtonTapped"
        contactNumberEvent.eventName = "Button Tapped"
        // Intent extras that are absent come back as the default 0, so a page view without
        // SERVICE_ID is sent with serviceId 0, not null. Activities not in activityList give a
        // null name, and trackPageView then drops the event.
        activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val arrayActivityName = activityList[activity::class.java.name]
                val serviceId = activity.intent.getLongExtra("SERVICE_ID", 0L)
                val jobId = activity.intent.getLongExtra("JOB_ID", 0L)
                val jobQuotesId = activity.intent?.getIntExtra("OLD_JOB_QUOTES_ID", 0)
                val profileId = activity.intent?.getIntExtra("PROFILE_ID", 0)
                trackPageView(arrayActivityName, serviceId, jobId, jobQuotesId = jobQuotesId, profileId = profileId)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        }
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }



    /**
     * Reads the activities declared for the app's own package. Any exception from getPackageInfo
     * leaves packageInfo null, and an empty list is returned.
     */
    fun getActivityNames(application: Application) : List<String>{

        val activityNameList: List<String>
        var packageInfo: PackageInfo? = null
        try {
            packageInfo =
                application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: Exception) {
            // package info unavailable; an empty list is returned below
        }

        if (packageInfo != null) {
            activityNameList = packageInfo.activities.map { it.name }
        } else {
            activityNameList = mutableListOf()
        }
        return activityNameList
    }

    /**
     * getIdentifier returns 0 when no string resource has exactly this name. The caller then falls
     * back to the raw class name.
     */
    fun getStringResource(name: String, context: Context): String?{

        val resourceId = context.resources.getIdentifier(
            name,
            "string",
            context.applicationInfo.packageName
        )

        return if (resourceId == 0) {
            Log.e("Sentinel Error","No resource string found with name $name")
            null
        } else {
            context.getString(resourceId)
        }
    }



    /**
     * Sends the launch event without a token, then sets appLaunchEventFinished, then sends every
     * queued page view with a token. flatMapCompletable subscribes to all of those sends, so they
     * can finish in any order. onErrorResumeNext turns any failure into completion, so the error
     * callback is not reached. If the launch send fails, the flag stays false and page views keep
     * queueing.
     */
    @SuppressLint("CheckResult")
    fun sendEventBatch(appLaunchEvent: SentinelEventRequest) {
        sentinelApi.trackEvent(url,appLaunchEvent)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .andThen(CompletableSource {
                // Runs only after the launch send completes, so page views tracked after this
                // point bypass the queue.
                appLaunchEventFinished = true
                it.onComplete()
            })
            .andThen(Observable.fromIterable(pageViewedList))
            .flatMapCompletable {
                // Runs on the worker thread for each queued event, so an empty token is refetched
                // before the send.
                if(token.isEmpty()){
                    updateToken()
                }
                sentinelApi.trackEvent(url, token,it)
            }
            .doOnComplete { pageViewedList.clear() }
            .onErrorResumeNext { Completable.complete() }
            .subscribe(
                { println("Sentinel Data Send Success") },
                { it.printStackTrace() }
            )
    }
    /**
     * Fire and forget: the Disposable is dropped, and failures are only printed. If the token is
     * still empty after the refresh, it is sent as it is.
     */
    @SuppressLint("CheckResult")
    fun sendEvent(sentinelEvent: SentinelEventRequest) {
        if(token.isEmpty()){
            updateToken()
        }
        sentinelApi.trackEvent(url, token,sentinelEvent)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    /**
     * Uses the overload without a token, so no token refresh happens here.
     */
    @SuppressLint("CheckResult")
    fun sendApplyFilter(appliyFilterEvent : ApplyFilterEvent) {
        sentinelApi.trackApplyFilter(url, appliyFilterEvent)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    /**
     * Only deepLinkUrl, eventCode and eventName are set. Environment, timestamp and domain go out
     * unset. The catch sees only exceptions thrown while subscribing; network errors arrive in
     * sendEvent's error callback.
     */
    fun sendDeepLinkUrl(url: String) {
        val deepLinkEvent = SentinelEventRequest(deepLinkUrl = url)
        deepLinkEvent.eventCode = "DeepLinkReceived"
        deepLinkEvent.eventName = "DeepLink Received"
        try {
            sendEvent(deepLinkEvent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Each call resends the reused launch event and runs the queue flush again.
     */
    fun trackAppLaunch(domainPath: String?) {
        appLaunchEvent.timestamp = Date().time
        appLaunchEvent.domain = domainPath
        appLaunchEvent.clientVersion = version
        sendEventBatch(appLaunchEvent)
    }

    fun trackButtonTap(
        activity: Activity,
        buttonName: String,
        serviceId: Long?
    ){
        // An activity missing from activityList gives a null screenName, and unlike page views the
        // tap is still sent.
        val arrayActivityName = activityList[activity::class.java.name]
        // Resolves to the overload that takes variantId and jobQuotesId, because only that one has
        // a parameter named jobQuotesId. The three nulls fill variantId, jobId and eventName.
        trackButtonTap(arrayActivityName, buttonName, serviceId, null, null, null, jobQuotesId = null)
    }


    fun trackButtonTap(
        activity: Activity,
        buttonName: String?,
        serviceId: Long? = null,
        jobId: Long? = null,
        rowName: String? = null,
        serviceIdList: ArrayList<Int>? = null,
        rowOrder: Int? = null,
        serviceIdOrder: Int? = null,
        eventName: String? = null,
        buttonType: String? = null
    ){
        val arrayActivityName = activityList[activity::class.java.name]
        // With ten positional arguments, only the overload taking rowName and buttonType fits.
        // listOrder and profileId are left null.
        trackButtonTap(arrayActivityName, buttonName, serviceId, jobId, rowName, serviceIdList, rowOrder, serviceIdOrder, eventName,buttonType)
    }

    fun trackPageView(fragment: Fragment) {
        // Uses the fragment's class name as is; fragments do not go through the activityList
        // resource mapping.
        trackPageView(fragment::class.java.name)
    }

    /**
     * A null or blank pageName sends nothing. The event is queued while appLaunchEventFinished is
     * false, otherwise sent at once. Exceptions are recorded in Crashlytics instead of being
     * thrown.
     */
    fun trackPageView(
        pageName: String?,
        serviceId: Long? = null,
        jobId: Long? = null,
        eventName: String = "Page Viewed",
        eventCode: String? = "PageViewed",
        jobQuotesId: Int? = null,
        profileId: Int? = null,
        variantId: Long? = null
    ) {
        if(pageName != null && pageName.isNotBlank()){
            val pageViewedEvent = SentinelEventRequest()
            try {
                pageViewedEvent.environment = environment
                pageViewedEvent.eventCode = "PageViewed"
                pageViewedEvent.screenName = pageName
                pageViewedEvent.serviceId = serviceId
                pageViewedEvent.timestamp = Date().time
                pageViewedEvent.eventName = eventName
                // Overwrites the "PageViewed" set above, so the parameter wins. Passing eventCode
                // = null sends a null code.
                pageViewedEvent.eventCode = eventCode
                pageViewedEvent.jobId = jobId
                pageViewedEvent.jobQuotesId = jobQuotesId
                pageViewedEvent.domain = domain
                pageViewedEvent.profileId = profileId
                pageViewedEvent.variantId = variantId

                if (!appLaunchEventFinished) {
                    pageViewedList.add(pageViewedEvent)
                } else {
                    sendEvent(pageViewedEvent)
                }
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    fun trackJobRequestFormStartedEvent(pageName: String?, serviceId: Long?, domainPath: String, sourceFeatureName: String){
        // Builds a new event on each call, so nothing carries over from earlier calls.
        val jobRequestFormStartedEvent = SentinelEventRequest(serviceId = serviceId,domain = domainPath,clientVersion = version, sourceFeatureName = sourceFeatureName)
        jobRequestFormStartedEvent.screenName = pageName
        jobRequestFormStartedEvent.environment = environment
        jobRequestFormStartedEvent.timestamp = Date().time
        jobRequestFormStartedEvent.eventCode = "JobRequestFormStarted"
        jobRequestFormStartedEvent.eventName = "Job Request Form Started"
        sendEvent(jobRequestFormStartedEvent)
    }

    /**
     * The default timeStamp is evaluated at each call, so omitted times are the call time.
     */
    fun trackNotifications(
        notificationCode: String?,
        notificationTrackId: String?,
        eventCode: String?,
        timeStamp: Long? = Date().time
    ){
        try {
            notificationEvent.notificationCode = notificationCode
            notificationEvent.trackId = notificationTrackId
            notificationEvent.eventCode = eventCode
            // eventName is sent equal to eventCode, for example "Opened" for both.
            notificationEvent.eventName = eventCode
            notificationEvent.timestamp = timeStamp
            sendEvent(notificationEvent)
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun trackButtonTap(screenName: String?,
                       buttonName: String?,
                       serviceId: Long? = null,
                       jobId: Long? = null,
                       rowName: String? = null,
                       serviceIdList: ArrayList<Int>? = null,
                       rowOrder: Int? = null,
                       serviceIdOrder: Int? = null,
                       eventName: String? = null,
                       buttonType: String? = null,
                       listOrder: Int? = null,
                       profileId: Int? = null
    ){
        // buttonEvent is replaced on every tap. Fields not assigned here, such as variantId and
        // jobQuotesId, are sent empty.
        try {
            buttonEvent = newButtonEvent()
            buttonEvent.screenName = screenName
            buttonEvent.buttonName = buttonName
            buttonEvent.serviceId = serviceId
            buttonEvent.jobId = jobId
            buttonEvent.timestamp = Date().time

            buttonEvent.rowName = rowName
            buttonEvent.serviceIdList = serviceIdList
            buttonEvent.rowOrder = rowOrder
            buttonEvent.serviceIdOrder = serviceIdOrder
            buttonEvent.eventName = eventName
            buttonEvent.buttonType = buttonType
            buttonEvent.listOrder = listOrder
            buttonEvent.profileId = profileId

            sendEvent(buttonEvent)
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun trackButtonTap(
        screenName: String?,
        buttonName: String,
        serviceId: Long? = null,
        variantId: Long? = null,
        jobId: Long? = null,
        eventName: String? = null,
        jobQuotesId: Int? = null
    ){
        // Only these fields are set. rowName, serviceIdList, rowOrder, serviceIdOrder,
        // buttonType, listOrder and profileId are sent empty.
        try {
            buttonEvent = newButtonEvent()
            buttonEvent.screenName = screenName
            buttonEvent.buttonName = buttonName
            buttonEvent.serviceId = serviceId
            buttonEvent.timestamp = Date().time
            buttonEvent.eventName = eventName
            buttonEvent.variantId = variantId
            buttonEvent.jobId = jobId
            buttonEvent.jobQuotesId = jobQuotesId
            sendEvent(buttonEvent)
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Reuses contactNumberEvent, so each call overwrites screenName, timestamp, jobId, message and
     * buttonName on the shared instance.
     */
    fun trackContactNumberResponse(
        screenName: String?,
        jobId: Long,
        message: String?,
        buttonName: String
    ) {
        try {
            contactNumberEvent.screenName = screenName
            contactNumberEvent.timestamp = Date().time
            contactNumberEvent.jobId = jobId
            contactNumberEvent.message = message
            contactNumberEvent.buttonName = buttonName
            sendEvent(contactNumberEvent)
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Returns the Disposable so the caller can cancel the send. The token is refreshed when empty
     * but is not passed to trackTxFilter.
     */
    fun trackTransactionFilter(event: TransactionFilterEvent): Disposable {
        if(token.isEmpty()){
            updateToken()
        }
        return sentinelApi.trackTxFilter(url, event)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe({
            }, {
                it.printStackTrace()
            })
    }

    /**
     * After this, created activities no longer produce page views. Explicit track calls still
     * send.
     */
    fun unregisterCallback(){
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Runs on the caller's thread, or on the Rx worker thread when called from sendEventBatch.
     */
    fun updateToken() {
        token = tokenContract.getToken()
    }

    /**
     * Gives the same defaults that init gives buttonEvent, so each tap starts with no values left
     * from an earlier tap.
     */
    private fun newButtonEvent(): SentinelEventRequest {
        val event = SentinelEventRequest()
        event.environment = environment
        event.eventCode = "ButtonTapped"
        event.domain = domain
        return event
    }
}
