/*
 * Hosts the jobs screen, which holds a tab layout and a view flipper. The flipper shows one of
 * four children: the jobs view, a log-in prompt, a phone-verification prompt or a create-password
 * prompt. Each tab selection has the host activity's listener swap OldJobsFragment (tab 1) or
 * JobsFragment into the jobs container. loadUserState picks the screen: a logged-out user gets the
 * prompt, otherwise user details load asynchronously and onUserLoaded chooses. updateUI,
 * refreshJobsScreen and an OK result from the login, SMS-verification or create-password activity
 * all run that check again. The host activity must implement OnFragmentInteractionListener, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package com.pelravel.armutha.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentViewPagerBinding
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.RateUsDialogHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.dashboard.JobsFragment
import com.pelravel.armutha.ui.dashboard.OldJobsFragment
import com.pelravel.armutha.ui.login.LoginActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.CreatePasswordActivity
import com.pelravel.armutha.ui.questions.SmsVerificationActivity
import com.pelravel.armutha.utils.openActivityForResult
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class JobsViewPagerFragment : Hilt_JobsViewPagerFragment(), JobsFragment.RefreshJobsScreen {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view tree alive.
     */
    private var binding: FragmentViewPagerBinding? = null
    private val viewModel by viewModels<JobsViewPagerViewModel>()
    /**
     * Throws if read while binding is null, so code that can run after the view is gone checks
     * binding first.
     */
    private val getBinding get() = binding!!

    /**
     * Set in onViewCreated and compared in updateUI with the stored USER_ID; reading it before
     * onViewCreated throws.
     */
    private lateinit var userId: String

    /**
     * Position of the last selected tab, 0 being the jobs tab; onUserLoaded uses it to decide what
     * to show.
     */
    var lastClickedTabNo = 0

    private var listener: OnFragmentInteractionListener? = null
    private var refreshRequested = false

    @Inject
    lateinit var sentinelHelper: SentinelHelper
    @Inject
    lateinit var gson: Gson

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // loadUserState reads this flag and does nothing while the fragment is detached.
        attached = true
        // This makes sure that the host activity has implemented
        // the callback interface. If not, it throws an exception.
        listener = try {
            context as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, containerView: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewPagerBinding.inflate(inflater, containerView, false)
        return getBinding.root
    }

    override fun onDestroy() {
        // Clears the activity's view models only when the activity itself is finishing, not when
        // the fragment alone is destroyed.
        if (requireActivity().isFinishing) {
            requireActivity().viewModelStore.clear()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // Cleared before the listener is dropped, so a late loadUserState returns early instead of
        // using it.
        attached = false
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarHelper.initToolbar(
            activity as AppCompatActivity, getBinding.toolbar.root, R.drawable.empty_drawable, false,
            getString(R.string.tab2_projects)
        )

        // Safe to unwrap here because onAttach has already set the listener or thrown.
        listener!!.displayBottomBar(true)
        setHasOptionsMenu(true)
        userId = app.userId

        // A new view always starts on the first tab.
        lastClickedTabNo = 0

        // The loading overlay stays up until showTabFragment or showScreenState hides it.
        getBinding.loadingLayoutFullScreen.root.setVisible(true)
        getBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is saved so a later user reload can return to the same tab.
                lastClickedTabNo = tab!!.position
                showTabFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Timber.d("onTabUnselected")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                Timber.d("onTabReselected")
            }
        })
    }

    override fun refreshJobsScreen() {
        refreshRequested = true
        loadUserState()
    }

    private fun showTabFragment(tabNo: Int) {
        getBinding.loadingLayoutFullScreen.root.setVisible(false)

        // Tab 1 gives OldJobsFragment; any other position, including 0, gives JobsFragment.
        val fragment = if (tabNo == 1) {
            OldJobsFragment.newInstance()
        } else {
            JobsFragment.newInstance()
        }
        listener!!.replaceFragment(fragment, R.id.jobsContainer, fragment.TAG)
    }

    private fun openLoginScreen() {
        requireContext().openActivityForResult(
            LoginActivity::class.java,
            loginLauncher
        )
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    override fun setTag() {
        TAG = "View_Pager_Adapter"
    }

    /**
     * state is the view-flipper child index: 0 jobs, 1 log-in prompt, 2 phone verification, 3
     * create password. Each call sets the click listeners again, which replaces any earlier ones.
     */
    private fun showScreenState(state: Int) {
        getBinding.loadingLayoutFullScreen.root.setVisible(false)
        getBinding.viewFlipper.displayedChild = state

        when (state) {
            0 -> {
                // Unlike showTabFragment, this passes the fixed tag "jobsFragment" rather than the
                // fragment's TAG.
                listener!!.replaceFragment(JobsFragment.newInstance(), R.id.jobsContainer, "jobsFragment")
            }
            1 -> {
                sentinelHelper.trackPageView(getString(R.string.sentinel_jobs_not_logged_in))
                getBinding.loginForJobs.loginTv.setOnClickListener(::onLoginTextClick)
                getBinding.loginForJobs.startNewJobButton.setOnClickListener(::onStartNewJobClick)
            }
            2 -> {
                getBinding.needPhoneVerify.verifyPhoneButton.text =
                    getString(R.string.verify)
                getBinding.needPhoneVerify.verifyPhoneButton.setOnClickListener(::onVerifyPhoneClick)
            }
            3 -> {
                getBinding.needCreatePassword.createPasswordButton.text =
                    getString(R.string.create_password_upper_case)
                getBinding.needCreatePassword.createPasswordButton.setOnClickListener(::onCreatePasswordClick)
            }
        }
    }

    private fun onLoginTextClick(view: View) {
        openLoginScreen()
        sentinelHelper.trackButtonTap(getString(R.string.sentinel_jobs), getBinding.loginForJobs.loginTv.text.toString())
    }

    private fun onStartNewJobClick(view: View) {
        // Asks the host activity to switch to its tab at index 1.
        listener!!.changeTab(1)
        sentinelHelper.trackButtonTap(getString(R.string.sentinel_jobs), getBinding.loginForJobs.startNewJobButton.text.toString())
    }

    private fun onVerifyPhoneClick(view: View) {
        requireContext().openActivityForResult(SmsVerificationActivity::class.java, smsVerificationLauncher)
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    private fun onCreatePasswordClick(view: View) {
        requireContext().openActivityForResult(CreatePasswordActivity::class.java, createPasswordLauncher)
        IntentHelper.setTranslateAnimation(activity as MainActivity)
    }

    @SuppressLint("CheckResult")
    private fun loadUserState() {
        // Later steps need the host activity and the listener, so nothing is done when detached.
        if (!attached) {
            return
        }
        if (!TokenHelper.isUserLoggedIn(dataSaver)) {
            showScreenState(1)
        } else {
            // Runs asynchronously: onUserLoaded handles the result, and a failure is only logged.
            getAppUserDetail().subscribe({ user -> onUserLoaded(user) }, { e -> logUserError(e) })
            if (dataSaver.getBoolean("SHOW_RATE_US_DIALOG_KEY")) {
                RateUsDialogHelper(dataSaver).showRateUsDialog(
                    requireActivity().supportFragmentManager
                )
            }
            // Selecting tab 0 goes through the tab listener; this only runs while the view exists,
            // because getBinding would throw otherwise.
            if (lastClickedTabNo == 0 && binding != null) {
                getBinding.tabLayout.getTabAt(0)!!.select()
            }
        }
    }

    private fun onUserLoaded(user: User) {
        // The result can arrive after onDestroyView, when there is no view to update.
        if (binding == null) {
            return
        }
        when {
            // Phone confirmation is checked first, so a user with both flags at 1 sees the phone
            // screen. userInfo must be non-null or this throws.
            user.userInfo!!.forceConfirmPhoneNumber == 1 -> {
                // show the phone verification screen
                showScreenState(2)
            }
            user.userInfo!!.forceConfirmPassword == 1 -> {
                // show the create password screen
                showScreenState(3)
            }
            else -> if (lastClickedTabNo == 0) {
                showScreenState(0)
            } else {
                showTabFragment(lastClickedTabNo)
            }
        }
    }

    private fun logUserError(e: Throwable) {
        Timber.d(e)
    }

    override fun updateUI() {
        // A different stored USER_ID means another user, so the tab choice goes back to 0 before
        // reloading.
        if (userId != dataSaver.getString("USER_ID")) {
            lastClickedTabNo = 0
            userId = dataSaver.getString("USER_ID")
        }
        loadUserState()
        // Reset after the user state check has been started.
        viewModel.resetLiveData()
    }

    /**
     * Launchers are created as property initializers, because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val smsVerificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onSmsVerificationResult(result) }
    private val createPasswordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onCreatePasswordResult(result) }
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onLoginResult(result) }

    /**
     * Any result other than RESULT_OK, such as a cancelled login, leaves the screen unchanged.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadJobs()
        }
    }

    private fun onSmsVerificationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadJobs()
        }
    }

    private fun onCreatePasswordResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadJobs()
        }
    }

    private fun reloadJobs() {
        // Takes the current id from app before the refresh, so userId matches whoever just
        // finished the activity.
        userId = app.userId
        refreshJobsScreen()
    }

    companion object
}
