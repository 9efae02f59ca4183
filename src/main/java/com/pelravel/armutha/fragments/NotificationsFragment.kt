/*
 * Shows the signed-in user's push notifications in a list, or one of several empty-state panels
 * when there is nothing to list. updateUI is the entry point: it checks the stored login token,
 * fills in the empty-state panels through updateNoNotificationsView and, for a logged-in user,
 * starts loadPushNotifications. That request's result picks the list or an empty state, and
 * request errors go to errorData, whose observer shows a dialog. A login started from the empty
 * state returns through onActivityResult, which reloads the list. jobId and jobQuotesId hold the
 * ids from the last tapped notification, and every tracking call sends jobId.
 */
package com.pelravel.armutha.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.NotificationsAdapter
import com.pelravel.armutha.databinding.FragmentNotificationsBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.login.LoginActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.CreatePasswordActivity
import com.pelravel.armutha.ui.questions.SmsVerificationActivity
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.NotificationRepository
import com.pelravel.data.service.models.Notification
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.sentinelclient.SentinelHelper

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable
import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsAdapter.NotificationClicked {

    /**
     * The binding is only usable between onViewCreated and onDestroyView, so every callback that
     * touches it must run while the view exists.
     */
    val binding by viewBinding(FragmentNotificationsBinding::bind)

    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var sentinelHelper: SentinelHelper
    @Inject lateinit var mDataSaver: DataSaver

    /**
     * Set in onAttach and dereferenced with !! in onCreateView and the empty-state button handler,
     * so those must run after attach.
     */
    private var interactionListener: BasicFragment.OnFragmentInteractionListener? = null
    /**
     * Given to the error transformer in loadPushNotifications and observed in onViewCreated, where
     * each posted response opens a dialog with its message, or the default error text when the
     * message is null.
     */
    val errorData = MutableLiveData<BaseResponse>()
    /**
     * Starts at 0 and changes only when a notification is tapped, so page-view and button-tap
     * tracking send 0 until then.
     */
    private var jobId = 0
    private var jobQuotesId = 0
    private var pushNotificationsDisposable: Disposable? = null

    /**
     * Only a successful return with request code 106, the code openLoginForResult uses, reloads
     * the list; cancelled logins leave the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // 106: request code of the login screen
            if (requestCode == 106) {
                loadPushNotifications()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
        try {
            // A host activity that lacks the listener interface fails here at attach time with a
            // clearer message, not later at the first listener call.
            interactionListener = context as BasicFragment.OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        // The bottom bar is shown each time the view is created.
        interactionListener!!.displayBottomBar(true)
        return view
    }

    override fun onDetach() {
        attached = false
        super.onDetach()
    }

    override fun onDestroyView() {
        // Cancelling the request here stops its success callback from touching the binding after
        // the view is gone; clearing the field keeps a later dispose from acting on a stale
        // subscription.
        pushNotificationsDisposable?.dispose()
        pushNotificationsDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.initToolbar(
                activity as AppCompatActivity,
                binding.toolbar.root,
                R.drawable.empty_drawable, false,
                getString(R.string.tab3_notifications)
        )
        // Initial state: only the spinner is visible until updateUI or the load result picks a
        // panel.
        binding.noNotifications.noNotificationsCl.visibility = View.GONE
        binding.clickLoadingLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        // The tap is tracked with the button's own label as its name, so the cast must match the
        // widget type in the layout.
        binding.noNotifications.newProjectButton.setOnClickListener { clickedView ->
            interactionListener!!.changeTab(1)
            sentinelHelper.trackButtonTap(getString(R.string.sentinel_notifications), (clickedView as AppCompatButton).text.toString(), null, jobId.toLong())
        }
        binding.noNotifications.loginTv.setOnClickListener { clickedView ->
            openLoginForResult()
            sentinelHelper.trackButtonTap(getString(R.string.sentinel_notifications), (clickedView as AppCompatTextView).text.toString(), null, jobId.toLong())
        }
        // Bound to viewLifecycleOwner, so errors posted while the view is destroyed show no
        // dialog.
        errorData.observe(viewLifecycleOwner, { response ->
            showMessageDialog(response.message ?: getString(R.string.default_error))
        })
    }

    fun openLoginForResult() {
        val intent = Intent(activity, LoginActivity::class.java)
        // The request code 106 here must match the check in onActivityResult.
        startActivityForResult(intent, 106)
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    fun showMessageDialog(message: String) {
        DialogHelper.showMessage(requireContext(), message, { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }, null, R.string.warning_okay, R.string.info, false)
    }

    override fun setTag() {
        TAG = NotificationsFragment::class.java.simpleName
    }

    override fun notificationClicked(position: Int, notification: Notification?) {
        // A null item is ignored completely, with no navigation and no tracking.
        if (notification != null) {
            binding.clickLoadingLayout.visibility = View.VISIBLE
            // Missing ids become 0. For example, jobId 12 with a null jobQuotesId opens nothing,
            // but the tap is still tracked with job 12.
            jobId = notification.jobId ?: 0
            jobQuotesId = notification.jobQuotesId ?: 0
            binding.clickLoadingLayout.visibility = View.GONE
            if (attached && jobId != 0 && jobQuotesId != 0) {
                IntentHelper.openNewQuoteActivity(requireActivity(), jobId, jobQuotesId)
            }
            // push notification click event
            try {
                sentinelHelper.trackButtonTap(getString(R.string.sentinel_notifications), getString(R.string.sentinel_button_notification), null, jobId.toLong())
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    private fun loadPushNotifications() {
        // Disposing first means that, after repeated loads, only the newest request can update the
        // view.
        pushNotificationsDisposable?.dispose()
        pushNotificationsDisposable = notificationRepository
            .getPushNotifications(TokenHelper.getToken(dataSaver))
            .compose(Transformers.handleError<List<Notification?>>(errorData))
            .compose(Transformers.applySchedulers<List<Notification?>>())
            .subscribe({ notifications: List<Notification?>? ->
                if (notifications == null) {
                    Timber.d("NOTIFICATION DATA IS NULL")
                    updateNoNotificationsView(TokenHelper.isUserLoggedIn(dataSaver))
                    binding.viewSwitcher.displayedChild = 1
                } else if (notifications.size == 0) {
                    Timber.d("NOTIFICATION DATA SIZE IS 0")
                    updateNoNotificationsView(true)
                    binding.viewSwitcher.displayedChild = 1
                } else {
                    binding.viewSwitcher.displayedChild = 0
                    Timber.d("Notification list should be filled " + notifications.size)
                    // Null entries are dropped before the list goes to the adapter: a list of [a,
                    // null, b] shows two rows. Passing this as the click listener routes taps to
                    // notificationClicked.
                    binding.notificationLv.adapter = NotificationsAdapter(
                            requireActivity(),
                            this,
                            notifications.filterNotNull()
                    )
                    binding.progressBar.visibility = View.GONE
                    binding.notificationLv.visibility = View.VISIBLE
                }
            }) { throwable: Throwable -> Timber.d(throwable) }
    }

    /**
     * Picks which empty-state panel is visible. A logged-in user gets the phone-verification
     * prompt, then the create-password prompt, then the plain "no notifications" panel, in that
     * order of priority. A logged-out user gets the login link.
     */
    private fun updateNoNotificationsView(isUserLoggedIn: Boolean) {
        if (isUserLoggedIn) {
            binding.noNotifications.noNotificationMessage.text = getString(R.string.no_new_notification)
            binding.notificationsPagerMainLayout.visibility = View.GONE
            binding.noNotifications.loginTv.visibility = View.GONE
            // Both flags start false and become true only inside the success callback, when the
            // matching userInfo field equals 1; an error only logs and leaves them false.
            var shouldVerifyPhone = false
            var shouldCreatePassword = false

            getAppUserDetail()
                .subscribe(
                    { user ->
                        shouldVerifyPhone = user.userInfo!!.forceConfirmPhoneNumber == 1
                        shouldCreatePassword = user.userInfo!!.forceConfirmPassword == 1
                    },
                    { error: Throwable ->
                        Timber.d(error)
                    }
                )

            // Phone verification takes priority: when both flags are true, only the verify panel
            // is shown.
            if (shouldVerifyPhone) {
                binding.noNotifications.noNotificationsCl.visibility = View.GONE
                binding.needCreatePassword.needCreatePasswordLayout.visibility = View.GONE
                binding.needPhoneVerify.needPhoneVerifyLayout.visibility = View.VISIBLE
                binding.viewSwitcher.displayedChild = 1
                binding.needPhoneVerify.verifyPhoneButton.text = getString(R.string.verify)
                // The listener is attached again each time this branch runs, replacing the
                // previous one.
                binding.needPhoneVerify.verifyPhoneButton.setOnClickListener {
                    val smsCodeIntent = Intent(activity, SmsVerificationActivity::class.java)
                    (activity as MainActivity).startActivityWithAnim(smsCodeIntent, activity as MainActivity)
                }
            } else {
                binding.needPhoneVerify.needPhoneVerifyLayout.visibility = View.GONE

                if (shouldCreatePassword) {
                    binding.noNotifications.noNotificationsCl.visibility = View.GONE
                    binding.needCreatePassword.needCreatePasswordLayout.visibility = View.VISIBLE
                    binding.viewSwitcher.displayedChild = 1
                    binding.needCreatePassword.createPasswordButton.text = getString(R.string.create_password_upper_case)
                    binding.needCreatePassword.createPasswordButton.setOnClickListener {
                        val createPasswordIntent = Intent(activity, CreatePasswordActivity::class.java)
                        (activity as MainActivity).startActivityWithAnim(createPasswordIntent, activity as MainActivity)
                    }
                } else {
                    binding.needCreatePassword.needCreatePasswordLayout.visibility = View.GONE
                    binding.noNotifications.noNotificationsCl.visibility = View.VISIBLE
                    binding.viewSwitcher.displayedChild = 0
                }
            }
        } else {
            binding.notificationsPagerMainLayout.visibility = View.GONE
            binding.noNotifications.loginTv.visibility = View.VISIBLE
            binding.needPhoneVerify.needPhoneVerifyLayout.visibility = View.GONE
            binding.needCreatePassword.needCreatePasswordLayout.visibility = View.GONE
            binding.noNotifications.noNotificationsCl.visibility = View.VISIBLE
            binding.viewSwitcher.displayedChild = 0
            binding.noNotifications.noNotificationMessage.text = getString(R.string.notification_not_loggedin_msg)
        }
    }

    /**
     * Uses mDataSaver for the login check, while the load and the null-result branch read
     * dataSaver. The page view is tracked under a different name for each login state.
     */
    override fun updateUI() {
        if (TokenHelper.isUserLoggedIn(mDataSaver)) {
            updateNoNotificationsView(true)
            sentinelHelper.trackPageView(getString(R.string.sentinel_notifications), null, jobId.toLong())
            loadPushNotifications()
        } else {
            updateNoNotificationsView(false)
            sentinelHelper.trackPageView(getString(R.string.sentinel_notifications_not_logged_in), null, jobId.toLong())
            binding.viewSwitcher.displayedChild = 1
        }
    }
}
