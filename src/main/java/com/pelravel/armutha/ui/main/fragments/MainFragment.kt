/*
 * Builds a home screen from two repository feeds: a vertical list of suggested service rows and a
 * pro team section, plus a search bar that opens a separate search activity. Both feeds go into
 * one adapter created in onAttach. The service rows request sends a stored timestamp, which is
 * rewritten after each success and cleared on a 304 or 401 response. The remote config variant
 * decides whether later updateUI calls refetch rows that are already shown. Every subscription
 * goes into one CompositeDisposable, which onDetach disposes.
 */
package com.pelravel.armutha.ui.main.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.MainPageVerticalRecyclerAdapter
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.databinding.FragmentMainBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.fragments.BasicFragment
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.RemoteConfigFetchListener
import com.pelravel.armutha.helper.RemoteConfigHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.main.SearchServiceAlgoliaActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.transformers.Transformers
import com.pelravel.core.widgets.VerticalSpaceItemDecoration
import com.pelravel.data.repository.ProTeamRepository
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.sentinelclient.SentinelHelper
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.abs
import retrofit2.HttpException
import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class MainFragment : Hilt_MainFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onAttach from the host activity and cleared in onDetach, so the non-null assertion in
     * onViewCreated depends on the view being created while the fragment is attached.
     */
    var mListener: BasicFragment.OnFragmentInteractionListener? = null

    @Inject
    lateinit var armutApp: ArmutHAApp

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var serviceMasterRepository: ServiceMasterRepository

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    @Inject
    lateinit var proTeamRepository: ProTeamRepository

    /**
     * Created anew on each onAttach and set on the RecyclerView in onViewCreated; the subscription
     * callbacks reach it through non-null assertions.
     */
    var adapter: MainPageVerticalRecyclerAdapter? = null
    private var disposables = CompositeDisposable()

    /**
     * Last app bar offset handled, so repeated callbacks with the same offset are ignored.
     */
    var previousVerticalOffset = 0
    /**
     * Makes onOffsetChanged request a layout only once per scroll, until the bar reaches full
     * collapse or expansion.
     */
    var mIsRequested = false
    var variantId: String? = null
    var isExperimentOnScreen: Boolean = false
    /**
     * Set only after a successful rows response; while it is false, every updateUI call fetches
     * again.
     */
    var serviceRowsAdded = false

    private val binding by viewBinding(FragmentMainBinding::bind)

    /**
     * Copied from the application object in onAttach and sent with the rows request.
     */
    var userId: String = ""

    override fun setTag() {
        TAG = "MainFragment"
    }

    /**
     * Builds the adapter before super.onAttach, and reads armutApp only afterwards because Hilt
     * injects fields during super.onAttach.
     */
    override fun onAttach(context: Context) {
        adapter = MainPageVerticalRecyclerAdapter()
        super.onAttach(context)
        mListener =
            try {
                activity as BasicFragment.OnFragmentInteractionListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$activity must implement OnFragmentInteractionListener")
            }
        userId = armutApp.userId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        firebaseAnalyticsHelper.homePageViewedEvent()

        variantId = remoteConfigHelper.variantId
        // True unless the variant is "0" or "-1", so a null variant also counts as an experiment;
        // for example, "3" gives true and rows are refetched on every updateUI.
        isExperimentOnScreen = VARIANT_ID_CONTROL_GROUP != variantId && VARIANT_ID_REMOTE_CONFIG_DEFAULT != variantId

        // Only instances made by newInstance carry arguments; getInt returns 0 if the key is
        // absent.
        if (arguments != null) {
            TAG = "CATEGORY_FRAGMENT ${arguments?.getInt(ARG_PARAM1)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Pros are loaded only for a logged-in user; otherwise the adapter gets null so it can drop
     * the section. Request errors are only logged.
     */
    private fun loadProTeams() {
        when (TokenHelper.isUserLoggedIn(dataSaver)) {
            true -> disposables.add(
                proTeamRepository.getPros(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
                    .subscribe({ adapter!!.setProTeam(it) }, { Timber.d(it) }))
            else -> adapter!!.setProTeam(null)
        }
    }

    /**
     * Progress is the share of the scroll range used; with totalScrollRange 200, an offset of -100
     * gives 0.5 and -200 gives 1. Reaching 1 resets mIsRequested, so the next change requests a
     * layout again.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset != previousVerticalOffset) {
            val range = appBarLayout.totalScrollRange
            val progress = abs(verticalOffset).toFloat() / range
            if (!mIsRequested) {
                appBarLayout.requestLayout()
                mIsRequested = true
            }
            if (progress == 1f) {
                mIsRequested = false
            }
            previousVerticalOffset = verticalOffset
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)

        binding.serviceRowsRv.apply {
            this.layoutManager = layoutManager
            adapter = this@MainFragment.adapter
            addItemDecoration(
                VerticalSpaceItemDecoration(
                    requireContext(),
                    VERTICAL_PADDING,
                    VERTICAL_PADDING_MULTIPLIER
                )
            )
        }

        binding.searchTextView.setTypeface(
            ArmutUtils.loadFont(
                resources.assets,
                getString(R.string.font_pera_regular)
            )
        )

        // The bottom bar is shown through the host activity, which must already be attached.
        mListener!!.displayBottomBar(true)

        // Logs the tap with the hint text as its label, then opens search and applies the
        // translate transition.
        binding.searchBarParentLayout.setOnClickListener {
            sentinelHelper.trackButtonTap(requireActivity(), getString(R.string.search_text_hint))
            startActivity(Intent(requireActivity(), SearchServiceAlgoliaActivity::class.java))
            IntentHelper.setTranslateAnimation(requireActivity())
        }
        // The list stays hidden behind the loading layout until a rows response arrives.
        updateLoadingState(VISIBILITY_LOADING)
        binding.appBar.addOnOffsetChangedListener(this)
    }

    private fun updateLoadingState(visibilityState: Int) {
        // Runs the change on the UI thread through the activity; if the fragment has no activity,
        // nothing happens.
        activity?.runOnUiThread { updateLoadingVisibility(visibilityState) }
    }

    private fun updateLoadingVisibility(visibilityState: Int) {
        // Any value other than VISIBILITY_LOADING shows the list and hides the loader.
        if (visibilityState == VISIBILITY_LOADING) {
            binding.serviceRowsRv.setVisible(false)
            binding.loadingLayout.setVisible(true)
        } else {
            binding.serviceRowsRv.setVisible(true)
            binding.loadingLayout.setVisible(false)
        }
    }

    @SuppressLint("CheckResult")
    override fun updateUI() {
        if (isAdded) {
            // Once rows exist, only experiment users fetch them again; the pro teams below are
            // reloaded on every call while the fragment is added.
            if (!serviceRowsAdded || isExperimentOnScreen) {
                // The timestamp and token are read before the remote config fetch, so the callback
                // uses the values from the time of the call.
                val lastUpdate = dataSaver.getString("UpdateDate_ServiceRows")
                val token = TokenHelper.getToken(dataSaver)
                remoteConfigHelper.fetch(object : RemoteConfigFetchListener {
                    override fun work(config: RemoteConfigHelper) {
                        // Without a token, no rows request is made and the loader stays visible.
                        if (!TextUtils.isEmpty(token)) {
                            val variantId =
                                if (TokenHelper.isUserLoggedIn(dataSaver)) this@MainFragment.variantId else null
                            // An empty stored date is replaced by a fixed early date, so the
                            // server is asked for everything since then.
                            val updateDate =
                                if (lastUpdate.isEmpty()) "2015-01-01T00:00:00" else lastUpdate
                            disposables.add(serviceMasterRepository.suggestedServicesGet(
                                token,
                                updateDate,
                                "1",
                                "0",
                                userId,
                                variantId
                            )
                                .compose(Transformers.applySchedulers())
                                .subscribe({
                                    // The flag is set before the adapter call, so an exception
                                    // thrown while arranging still stops later non-experiment
                                    // fetches.
                                    serviceRowsAdded = true
                                    adapter!!.arrangeServiceRows(
                                        it,
                                        dataSaver,
                                        activity as MainActivity,
                                        sentinelHelper,
                                        SourceFeatureEnum.HOMEPAGE_SERVICE_ROWS.value
                                    )
                                    updateLoadingState(VISIBILITY_GONE)
                                    // Saves the date from the helper so the next request asks only
                                    // for changes since this response.
                                    dataSaver.putString(
                                        "UpdateDate_ServiceRows",
                                        DateTimeFormatHelper.getDefaultDateForServiceRows(false)
                                    )
                                    dataSaver.save()

                                }, { throwable ->
                                    when (throwable) {
                                        is HttpException -> {
                                            when (throwable.code()) {
                                                // On 304 the stored date is cleared and updateUI
                                                // runs again; the flag is still false, so it
                                                // refetches with the fixed early date.
                                                304 -> {
                                                    dataSaver.putString("UpdateDate_ServiceRows", "")
                                                    dataSaver.save()
                                                    updateUI()
                                                }
                                                // On 401 the date is cleared but there is no retry;
                                                // other errors are only logged.
                                                401 -> {
                                                    dataSaver.putString("UpdateDate_ServiceRows", "")
                                                    dataSaver.save()
                                                }
                                                else -> Timber.d(throwable)
                                            }
                                        }
                                        else -> Timber.d(throwable)
                                    }
                                }))
                        }
                    }
                })
            }
            // Runs on every call while the fragment is added, whether or not the rows were
            // fetched.
            loadProTeams()
        }
    }

    companion object {
        const val ARG_PARAM1 = "ITEM_ID"
        const val VARIANT_ID_REMOTE_CONFIG_DEFAULT = "-1"
        const val VARIANT_ID_CONTROL_GROUP = "0"
        private const val VISIBILITY_LOADING = 1
        private const val VISIBILITY_GONE = 0
        private const val VERTICAL_PADDING = 12
        private const val VERTICAL_PADDING_MULTIPLIER = 2
        /**
         * Stores the id under ARG_PARAM1, which onCreate reads to set the fragment tag.
         */
        fun newInstance(param1: Int): MainFragment = MainFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PARAM1, param1) }
        }
    }
}
