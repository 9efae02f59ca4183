/*
 * Hosts four tabs as fragments in one container and switches between them by hiding one and
 * showing another. It also routes the launching intent's data URI, push extras and launch action.
 * onCreate adds the fragments, handles the intent, sends a notification log and fetches config;
 * onNewIntent handles the new intent again and may switch tabs. Tab state is split between
 * currentTab (requested), shownTab (visible) and openTab (asked for by an intent, which only
 * affects the animation), and after setup every switch goes through changeTab. Each network
 * subscription is added to one CompositeDisposable, which onDestroy disposes.
 */
package com.pelravel.armutha.ui.main

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.pelravel.armutha.R
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.databinding.MainActivityContainerBinding
import com.pelravel.armutha.fragments.BasicFragment
import com.pelravel.armutha.fragments.JobsViewPagerFragment
import com.pelravel.armutha.fragments.NotificationsFragment
import com.pelravel.armutha.helper.AdjustEventHelper
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.IterableNotificationData
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.UserAuthListener
import com.pelravel.armutha.ui.dashboard.helpers.AllJobsDeletedListener
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.main.fragments.MainFragment
import com.pelravel.armutha.ui.servicedetail.ServiceDetailsActivity
import com.pelravel.armutha.ui.userprofile.UserProfileFragment
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ConfigRepository
import com.pelravel.data.repository.IterableRepository
import com.pelravel.data.repository.NotificationRepository
import com.pelravel.data.service.models.ConfigResponse
import com.pelravel.data.service.models.ProTeamResponse
import com.pelravel.data.service.models.PushOpenedRequest
import com.pelravel.sentinelclient.SentinelHelper
import com.google.firebase.iid.FirebaseInstanceId
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), BasicFragment.OnFragmentInteractionListener,
  UserAuthListener, AllJobsDeletedListener {

  /**
   * The fragment now visible in the container; changeTab hides it before showing the next one, so
   * it must be set before any switch, as setupFragments does.
   */
  var currentFragment: BasicFragment? = null
  /**
   * Tab number last made visible; changeTab does nothing but reset state when asked for this same
   * tab.
   */
  var shownTab = 0
  /**
   * Tab number asked for by an intent's "OPEN_TAB" extra; changeTab resets it to the home tab, and
   * it is read only by applyTabAnimation and onNewIntent.
   */
  var openTab = 0
  /**
   * Set by handleLaunchAction for any non-empty "action" extra, even an unknown one.
   */
  var notificationHandled = false
  /**
   * Target of the current or last switch; refreshFragments reads it before currentFragment is
   * moved to it.
   */
  var selectedFragment: BasicFragment? = null

  /**
   * Inflated on first access; LazyThreadSafetyMode.NONE has no locking, so it is meant only for
   * the main thread.
   */
  private val binding: MainActivityContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
    MainActivityContainerBinding.inflate(layoutInflater)
  }

  override fun getLayout(): View = binding.root
  private val disposables2 = CompositeDisposable()

  /**
   * A BehaviorSubject replays its latest list to each new subscriber.
   */
  override val proTeamSubject: BehaviorSubject<List<ProTeamResponse>> = BehaviorSubject.create<List<ProTeamResponse>>()

  @Inject lateinit var armutApp: ArmutHAApp
  @Inject lateinit var iterableRepository: IterableRepository
  @Inject lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
  @Inject lateinit var sentinelHelper: SentinelHelper
  @Inject lateinit var configRepository: ConfigRepository
  @Inject lateinit var notificationRepository: NotificationRepository
  @Inject lateinit var adjustEventHelper: AdjustEventHelper

  /**
   * Tab number last requested, by the bottom bar or changeTab; unlike shownTab it is updated even
   * when no switch happens.
   */
  var currentTab = 1
  private val mainFragment: MainFragment = MainFragment.newInstance(0)
  private val jobsFragment: BasicFragment = JobsViewPagerFragment()
  private val notificationsFragment: BasicFragment = NotificationsFragment()
  private val profileFragment: BasicFragment = UserProfileFragment()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    firebaseAnalyticsHelper.openAppEvent()
    setupBottomNavigation()
    // openTab set here only affects the animation of the next switch; onCreate itself always shows
    // the home tab.
    if (intent != null) {
      openTab = intent.getIntExtra("OPEN_TAB", MAIN_FRAGMENT)
    }
    setupFragments()
    // Restore and intent handling compare against this, so it must be set before handleIntent can
    // call changeTab.
    shownTab = MAIN_FRAGMENT
    handleIntent()
    sendNotificationLog()
    fetchConfig()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_main, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    return when (id) {
      // Returning false leaves these items unhandled by the activity, so fragment menus get a
      // chance to handle them.
      R.id.action_null, R.id.action_search, R.id.home -> false
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("SHOWN_TAB", shownTab)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // After a recreation the tab that was shown is shown again, now that its fragment is added.
    changeTab(savedInstanceState.getInt("SHOWN_TAB", MAIN_FRAGMENT))
  }

  override fun onStart() {
    super.onStart()
    KeyBoardHelper.hideKeyboard(this)
  }

  public override fun onDestroy() {
    super.onDestroy()
    // Disposing stops the config, notification and push-open callbacks from running on a destroyed
    // activity.
    if (!disposables2.isDisposed) {
      disposables2.dispose()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result for request code 987 refreshes the jobs list; other results are
    // ignored here.
    if (requestCode == 987 && resultCode == RESULT_OK) {
      jobsFragment.updateUI()
    }
  }

  override fun onAuthStatusChanged() {
    mainFragment.updateUI()
  }

  override fun onAllJobsDeleted() {
    jobsFragment.updateUI()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // setIntent makes handleIntent and changeTab, which read getIntent(), see the new extras
    // instead of the launch intent's.
    setIntent(intent)
    handleIntent()

    if (getIntent().hasExtra("OPEN_TAB")) {
      openTab = getIntent().getIntExtra("OPEN_TAB", MAIN_FRAGMENT)
      // The extra is removed so a later pass over the same intent does not switch tabs again.
      getIntent().removeExtra("OPEN_TAB")
      // When a switch is needed, openTab still holds the requested tab while applyTabAnimation
      // runs, so OPEN_TAB = 2 (jobs) switches without animation; if the tab is already current,
      // its fragments are only refreshed.
      if (currentTab != openTab) {
        setTheme(R.style.AppTheme)
        changeTab(openTab)
      }
      else
        refreshFragments()
    }
  }

  private fun setupBottomNavigation() {
    binding.mainBottomNavigationView.setOnNavigationItemSelectedListener { onBottomNavItemSelected(it) }
  }

  /**
   * Maps each menu item to tab numbers 1–4; an unknown item id leaves currentTab as it was, so
   * changeTab sees no change. Returning true marks the item as selected.
   */
  private fun onBottomNavItemSelected(item: MenuItem): Boolean {

    when (item.itemId) {
      R.id.action_item1 -> currentTab = MAIN_FRAGMENT
      R.id.action_item2 -> currentTab = JOBS_TAB
      R.id.action_item3 -> currentTab = NOTIFICATIONS_TAB
      R.id.action_item4 -> currentTab = PROFILE_TAB
    }

    changeTab(currentTab)
    return true
  }

  private fun checkBottomNavItem(tabIndex: Int) {
    // Tab numbers are 1-based and menu positions 0-based. For example, JOBS_TAB (2) checks the
    // menu item at index 1; a number without a menu item checks home, the tab changeTab shows.
    val menu = binding.mainBottomNavigationView.menu
    menu.getItem(if (tabIndex in 1..menu.size()) tabIndex - 1 else 0).isChecked = true
  }

  /**
   * Runs only when the push "itbl" extra is present. A non-empty "uri" takes precedence over
   * "tab", and the push-open report is sent in both cases. Consumed extras are removed so the same
   * intent is not acted on twice.
   */
  private fun handleIterableIntent() {
    val bundle = intent.extras
    if (bundle != null && null != bundle["itbl"]) {
      val url = bundle.getString("uri")
      val tab = bundle.getString("tab")
      sendPushOpened(bundle)
      if (!TextUtils.isEmpty(url)) {
        intent.removeExtra("uri")
        handleDeepLink(null, url)
      }
      else if (!TextUtils.isEmpty(tab)) {
        // A non-numeric "tab" throws NumberFormatException here. The switch waits until the tabs'
        // fragments are shown, which a push opened from a cold start reaches after onCreate.
        val tabIndex = tab!!.toInt()
        binding.root.post { changeTab(tabIndex) }
        intent.removeExtra("tab")
      }
      intent.removeExtra("itbl")
    }
  }

  private fun sendPushOpened(bundle: Bundle) {
    // The report is only sent for a signed-in user, detected by a non-empty stored access token;
    // otherwise nothing is sent.
    val token = dataSaver.getString("ACCESS_TOKEN")
    if (!TextUtils.isEmpty(token)) {
      val pushOpenedRequest: PushOpenedRequest = PushOpenedRequest()
      val data: IterableNotificationData = IterableNotificationData(bundle.getString("itbl")!!)
      pushOpenedRequest.campaignId = data.campaignId
      pushOpenedRequest.templateId = data.templateId
      pushOpenedRequest.messageId = data.messageId
      val userId = armutApp.userId
      // The app's userId is sent as both the email and the userId of the request.
      pushOpenedRequest.email = userId
      pushOpenedRequest.userId = userId
      disposables2.add(
          iterableRepository.postPushOpened(
              pushOpenedRequest).compose(Transformers.applyCompletableSchedulers()).subscribe(
              { this.onPushOpenedSuccess() }) { throwable: Throwable -> logIterableError(throwable) })
    }
  }

  private fun onPushOpenedSuccess() {

  }

  private fun logIterableError(throwable: Throwable) {
    Timber.d(throwable)
  }

  private fun setupFragments() {
    val fragmentManager = supportFragmentManager
    // The three hidden fragments are queued with commit(). The main fragment is committed
    // immediately so it is added before currentFragment and updateUI() below use it; it replaces
    // the fragments restored after a recreation before the queued ones are added. Each tag is
    // the fragment's number as a string, e.g. "2" for jobs.
    fragmentManager.beginTransaction()
        .add(R.id.container, profileFragment, PROFILE_FRAGMENT.toString()).hide(profileFragment).commit()
    fragmentManager.beginTransaction()
        .add(R.id.container, notificationsFragment, NOTIFICATIONS_FRAGMENT.toString()).hide(notificationsFragment).commit()
    fragmentManager.beginTransaction()
        .add(R.id.container, jobsFragment, JOBS_FRAGMENT.toString()).hide(jobsFragment).commit()
    fragmentManager.beginTransaction()
        .replace(R.id.container, mainFragment, MAIN_FRAGMENT.toString()).commitNowAllowingStateLoss()
    currentFragment = mainFragment
    mainFragment.updateUI()
  }

  /**
   * Only a tab different from shownTab starts a transaction. Tabs 2–4 select their fragment; any
   * other number, 1 included, selects the main fragment and records a home page view.
   * currentFragment and shownTab are updated after the refresh, because refreshFragments relies on
   * their old values.
   */
  override fun changeTab(tabIndex: Int) {
    currentTab = tabIndex
    if (shownTab != tabIndex) {
      // Wrapped in runOnUiThread so the bottom bar is touched on the main thread even when a
      // switch is requested from elsewhere.
      runOnUiThread(Runnable { checkBottomNavItem(tabIndex) })
      selectedFragment = mainFragment
      when (tabIndex) {
        2 -> { selectedFragment = jobsFragment }
        3 -> { selectedFragment = notificationsFragment }
        4 -> { selectedFragment = profileFragment }
        else -> { sentinelHelper.trackPageView(getString(R.string.sentinel_home)) }
      }
      // The "COMING_FROM_SUCCESS" flag only resets the jobs pager's remembered tab to 0 when jobs
      // is the target. The extra is consumed on the first real switch, whatever that switch's
      // target is.
      if (intent.hasExtra("COMING_FROM_SUCCESS")) {
        val comingFromSuccess = intent.getBooleanExtra("COMING_FROM_SUCCESS", false)
        if (comingFromSuccess) {
          if (selectedFragment == jobsFragment) {
            (selectedFragment as JobsViewPagerFragment).lastClickedTabNo = 0
          }
        }
        intent.removeExtra("COMING_FROM_SUCCESS")
      }
      // For example, going from notifications (3) to jobs (2) has shownTab > currentTab, which
      // gives direction 1.
      applyTabAnimation(if (shownTab > currentTab) 1 else 0, supportFragmentManager.beginTransaction()).apply {
        hide(currentFragment!!)
        show(selectedFragment!!)
        commitAllowingStateLoss()
      }
      refreshFragments()
      currentFragment = selectedFragment
      shownTab = currentTab
    }
    // Reset on every call, including calls that switch nothing, so a requested tab steers only the
    // next animation.
    openTab = MAIN_FRAGMENT
  }

  /**
   * Sets the slide animation for a tab switch: [direction] is 0 when moving to a
   * higher tab and 1 when moving to a lower one.
   */
  private fun applyTabAnimation(
      direction: Int,
      fragmentTransaction: FragmentTransaction
  ): FragmentTransaction {
    // When an intent asked for the jobs tab, no animation is set and the switch appears at once.
    if (openTab == JOBS_TAB) {
      return fragmentTransaction
    }
      if ((direction == 0)) {
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_from_left,
            R.anim.enter_from_left,
            R.anim.exit_from_right
        )
      } else if (direction == 1){
          fragmentTransaction.setCustomAnimations(
              R.anim.enter_from_left,
              R.anim.exit_from_right,
              R.anim.enter_from_right,
              R.anim.exit_from_left
          )
        }
    return fragmentTransaction
  }

  /**
   * Called before currentFragment moves, so the first check refreshes the fragment being left.
   * Going from home (1) to jobs (2) refreshes both the main and jobs fragments, while going from
   * jobs back to home refreshes neither.
   */
  private fun refreshFragments() {
    if (shownTab == MAIN_FRAGMENT) {
      currentFragment!!.updateUI()
    }
    if (currentTab != MAIN_FRAGMENT) {
      selectedFragment!!.updateUI()
    }
  }

  override fun displayBottomBar(display: Boolean) {
    binding.mainBottomNavigationView.setVisible(display)
  }

  /**
   * Uses a plain commit(), which is queued and runs later, unlike the home fragment's immediate
   * commit in setupFragments.
   */
  override fun replaceFragment(fragment: Fragment, frameId: Int, tag: String?) {
    supportFragmentManager.beginTransaction()
      .replace(frameId, fragment, tag)
      .commit()
  }

  private fun sendNotificationLog() {
    val token = dataSaver.getString("ACCESS_TOKEN")
    if (!TextUtils.isEmpty(token)) {
      // Runs only when the stored access token is non-empty. It reports the user id, the messaging
      // token, whether notifications are enabled and the access token.
      disposables2.add(
          notificationRepository.sendLog(
              armutApp.userId,
              FirebaseInstanceId.getInstance().token,
              NotificationManagerCompat.from(this).areNotificationsEnabled(),
              token).compose(Transformers.applyCompletableSchedulers()).subscribe(
              { this.onNotificationLogSuccess() },
              { throwable: Throwable -> logNotificationError(throwable) })
      )
    }
  }

  private fun onNotificationLogSuccess() {}

  private fun logNotificationError(throwable: Throwable) {
    Timber.d(throwable)
  }

  private fun fetchConfig() {
    // The URL comes from the "CONFIG_URL" system property or the given default. retry(3)
    // resubscribes up to three more times after an error before logConfigError logs it.
    disposables2.add(
        configRepository.getConfig(System.getProperty("CONFIG_URL", "https://configuration.service.example"))
            .compose(Transformers.applySchedulers())
            .retry(3)
            .subscribe(
                { configResponse ->
                  saveConfigResponse(
                      configResponse
                  )
                }) { throwable: Throwable -> logConfigError(throwable) })
  }

  private fun logConfigError(throwable: Throwable) {
    Timber.d(throwable)
  }

  private fun saveConfigResponse(configResponse: ConfigResponse) {
    // Both values are staged in dataSaver, and save() then writes them together.
    dataSaver.putString("ALGOLIA_KEY", configResponse.algoliaApiKey)
    val showReceipts: Boolean = configResponse.appValues?.showReceipts!!
    dataSaver.putBoolean("SHOW_RECEIPTS", showReceipts)
    dataSaver.save()
  }

  /**
   * The order is fixed: the data URI deep link first, then push extras, then the launch action.
   * Each of these can start its own activity from one intent.
   */
  private fun handleIntent() {
    val uri: Uri? = intent.data
    val launchAction: String? = intent.getStringExtra("action")
    val quoteId: Int = intent.getIntExtra("JOB_QUOTE_ID", -1)
    val jobId: Int = intent.getIntExtra("JOB_ID", -1)

    if (uri!=null && uri.isHierarchical) {
      handleDeepLink(uri, intent.dataString)
    }

    handleIterableIntent()
    handleLaunchAction(launchAction, quoteId, jobId)
  }

  /**
   * -1 is the default that marks a missing id. "message" needs both ids and "quoteReceived" needs
   * the job id; if an id is missing, nothing opens.
   */
  private fun handleLaunchAction(launchAction: String?, quoteId: Int, jobId: Int) {
    if (!launchAction.isNullOrEmpty()) {
      notificationHandled = true
      if (launchAction == "message") {
        if (quoteId != -1 && jobId != -1) {
          IntentHelper.openNewQuoteActivity(this, jobId, quoteId)
        }
      } else if (launchAction == "quoteReceived") {
        if (jobId != -1) {
          startActivity(
              Intent(this, BasicJobDetailActivity::class.java).putExtra(
                  "JOB_ID",
                  jobId
              )
          )
        }
      }
    }
  }

  /**
   * Every exception is logged and swallowed, so a malformed link starts no activity. It also skips
   * the deep-link event, because that event is sent after the service branch.
   */
  private fun handleDeepLink(uri: Uri?, uriString: String?) {
    try {
        if (uriString!!.contains("service_screens")) {
          sentinelHelper.sendDeepLinkUrl(uriString)
          val serviceName = ""
          val serviceImage = ""
          // 16 is the length of "service_screens/"
          val slugIndex = uriString.indexOf("service_screens/") + 16
          val separatorIndex = uriString.indexOf("?")
          // The first "?" anywhere in the string ends the slug. A slug without enough digits makes
          // toInt or substring throw, which the catch below handles.
          val serviceSlug =
              uriString.substring(slugIndex, if (separatorIndex == -1) uriString.length else separatorIndex)
          // the service id is the slug without its last two characters
          val serviceSlugIdLength = serviceSlug.length - 2
          val serviceId = serviceSlug.substring(0, serviceSlugIdLength).toInt()

          val serviceIntent = Intent(this, ServiceDetailsActivity::class.java).apply {
            putExtra("SERVICE_NAME", serviceName)
            putExtra("IMAGE_URL", serviceImage)
            putExtra("SERVICE_ID", serviceId)
          }
          startActivity(serviceIntent)
          IntentHelper.setTranslateAnimation(this)
        }
        // Sent for any non-null URI, whether or not it matched the service path. Push links pass
        // null here, so they never produce this event.
        uri?.let {
          adjustEventHelper.deepLinkEvent(uri)
        }
    } catch (e: Exception) {
      Timber.d(e)
    }
  }

  /**
   * Tab numbers double as fragment tags: each fragment's tag is its number as a string, and
   * MAIN_FRAGMENT (1) also serves as the home tab number.
   */
  companion object {
    private const val MAIN_FRAGMENT = 1
    const val JOBS_TAB = 2
    private const val NOTIFICATIONS_TAB = 3
    private const val PROFILE_TAB = 4
    private const val JOBS_FRAGMENT = 2
    private const val NOTIFICATIONS_FRAGMENT = 3
    private const val PROFILE_FRAGMENT = 4
  }
}
