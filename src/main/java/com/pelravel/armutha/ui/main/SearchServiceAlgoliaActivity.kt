/*
 * Lets the user search services in an Algolia index, see recent and popular services, and open the
 * one they pick. onCreate sets up the views and calls setupAlgolia, which builds the client and a
 * searcher filtered by country id. A single ConnectionHandler links the search box, the filter
 * state and the hits adapter, and onDestroy cancels and disconnects them. A ViewSwitcher shows
 * child 0 (recent and popular lists) or child 1 (hits). onResume reloads recent searches from
 * dataSaver and fetches popular rows until they load once, and onPause writes the queue back as
 * JSON. Every click, from any list, goes through selectService, which throttles for five seconds,
 * records a recent search and fetches the service to choose the next screen.
 */
package com.pelravel.armutha.ui.main

import com.pelravel.armutha.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.hits.connectHitsView
import com.algolia.instantsearch.core.searcher.Searcher
import com.algolia.instantsearch.helper.android.list.autoScrollToStart
import com.algolia.instantsearch.helper.android.searchbox.SearchBoxViewAppCompat
import com.algolia.instantsearch.helper.filter.current.FilterCurrentConnector
import com.algolia.instantsearch.helper.filter.state.FilterGroupID
import com.algolia.instantsearch.helper.filter.state.FilterState
import com.algolia.instantsearch.helper.filter.state.filters
import com.algolia.instantsearch.helper.searchbox.SearchBoxConnector
import com.algolia.instantsearch.helper.searchbox.connectView
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.instantsearch.helper.searcher.connectFilterState
import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.helper.deserialize
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.filter.NumericOperator
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.PopularServicesRecyclerViewAdapter
import com.pelravel.armutha.adapters.RecentSearchRecyclerViewAdapter
import com.pelravel.armutha.components.AlgoliaServiceItem
import com.pelravel.armutha.components.HighlightingAdapter
import com.pelravel.armutha.databinding.ActivitySearchServiceAlgoliaBinding
import com.pelravel.armutha.enums.BusinessModel
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.Utils
import com.pelravel.armutha.objects.RecentSearchesQueue
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.ui.prolist.ProListActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.Constants
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.core.transformers.Transformers
import com.pelravel.core.widgets.HorizontalDividerItemDecoration
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.service.models.ServiceDatasItem
import com.pelravel.data.service.models.ServiceItem
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.sentinelclient.SentinelHelper
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SearchServiceAlgoliaActivity :
    Hilt_SearchServiceAlgoliaActivity(),
    RecentSearchRecyclerViewAdapter.RecentSearchedItemClicked,
    PopularServicesRecyclerViewAdapter.PopularServicesItemClicked {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread, here the main thread; getLayout hands its root out.
     */
    private val binding: ActivitySearchServiceAlgoliaBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchServiceAlgoliaBinding.inflate(layoutInflater)
    }
    /**
     * Cached queue, null until loadRecentSearches runs; that method replaces it with the
     * deserialized copy whenever dataSaver holds one.
     */
    private var recentSearchesQueue: RecentSearchesQueue? = null
    private lateinit var switcher: ViewSwitcher

    /**
     * Set true only by showPopularServices, so a failed or skipped load is retried on the next
     * onResume.
     */
    private var popularLoaded = false
    private var token: String? = null
    /**
     * True for five seconds after a selection; the timer in selectService clears it on the UI
     * thread.
     */
    private var searchThrottled = false
    private lateinit var client: ClientSearch
    private lateinit var stubIndex: Index
    private lateinit var searcher: SearcherSingleIndex
    /**
     * Collects every Algolia connection made in setupAlgolia so onDestroy can disconnect them in
     * one call.
     */
    private lateinit var connection: ConnectionHandler

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var serviceMasterRepository: ServiceMasterRepository

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later code uses token!!, so a missing token makes those requests throw.
        token = TokenHelper.getToken(dataSaver)
        ArmutUtils.setFont(
            findViewById<ViewGroup>(R.id.activity_search_service),
            ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
        )
        switcher = binding.searchViewSwitcher
        binding.backButton.setOnClickListener { onBackClicked(this, it) }

        val rvRecentSearches = findViewById<RecyclerView>(R.id.recentSearchesList)
        rvRecentSearches.isNestedScrollingEnabled = false
        rvRecentSearches.layoutManager = LinearLayoutManager(this)

        // Start on the recent/popular page; the hits transform moves to child 1 only when a typed
        // query has hits.
        switcher.displayedChild = 0

        setupAlgolia()
    }

    private fun onBackClicked(activity: SearchServiceAlgoliaActivity, it: View?) {
        // The keyboard is hidden before finishing so it does not stay up during the backwards
        // transition.
        hideKeyboard()
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun getLayout(): View {
        return binding.root
    }

    override fun onDestroy() {
        // Both fields are assigned in setupAlgolia during onCreate; the in-flight search is
        // cancelled before the connections are torn down.
        searcher.cancel()
        connection.disconnect()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        try {
            recentSearchesQueue?.let {
                // Runs only when a queue was loaded. It writes under the same "RECENT_SEARCHES"
                // key that loadRecentSearches reads and onClearRecentSearches empties.
                val searchesJson = Gson().toJson(recentSearchesQueue)
                dataSaver.putString("RECENT_SEARCHES", searchesJson)
                Timber.d("RecentSearches JSON save: $searchesJson")
                dataSaver.save()
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    override fun onResume() {
        super.onResume()

        refreshRecentSearches()

        if (!popularLoaded) {
            try {
                val activity = this
                // If no token is stored, token!! throws; the catch below logs it and the page
                // stays without popular services until the next resume.
                add(serviceMasterRepository.servicesRowsGet(token!!, "2015-01-01T00:00:00", "1", "1", app.userId, null)
                    .compose(Transformers.applySchedulers())
                    .subscribe({ serviceResponse -> onServiceRowsLoaded(activity, serviceResponse) }
                        , { throwable -> onServiceRowsError(activity, throwable) }
                    ))
            } catch (ex: Exception) {
                Timber.d(ex)
            }
        }
    }

    private fun onServiceRowsError(activity: SearchServiceAlgoliaActivity, throwable: Throwable) {
        // On failure the switcher moves to the hits page instead of leaving the empty popular list
        // in view.
        switcher.displayedChild = 1
        Timber.d(throwable)

    }

    private fun onServiceRowsLoaded(activity: SearchServiceAlgoliaActivity, serviceResponse: List<ServiceRowItem>) {
        // Only the first row is shown; the response must contain at least one row with non-null
        // data, or this throws.
        val (serviceDatas) = serviceResponse[0]
        displayServices(serviceDatas!!)
    }

    private fun saveRecentSearch(key: String?, activity: SearchServiceAlgoliaActivity, serviceId: Int) {
        key?.let {
            try {
                // A selection is added only when the newest entry (last) has a different service
                // id. For example, with last id 42, choosing 42 again is skipped, but choosing 7
                // is added. recentSearchesQueue!! relies on loadRecentSearches having run, which
                // onResume does first.
                if (recentSearchesQueue!!.recentSearches.isNotEmpty()) {
                    val lastRecentSearchItem = recentSearchesQueue!!.recentSearches.last
                    if (lastRecentSearchItem.id != serviceId)
                        recentSearchesQueue!!.add(key, serviceId)
                } else {
                    recentSearchesQueue!!.add(key, serviceId)
                }
                recentSearchesQueue!!.print()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    fun setupAlgolia() {
        // The ALGOLIA_HOST system property ("host:port"), when set, takes every search there over plain HTTP.
        val algoliaHost = System.getProperty("ALGOLIA_HOST")?.let { io.ktor.http.Url("http://$it") }
        // The key comes from getAlgoliaKey. httpClientConfig adds a Ktor interceptor at the Before
        // stage that overwrites each request URL's protocol, host and port, but only when
        // algoliaHost is set.
        client = ClientSearch(ConfigurationSearch(ApplicationID("YOUR_ALGOLIA_APP_ID"), APIKey(getAlgoliaKey()), httpClientConfig = {
            if (algoliaHost != null) install("AlgoliaHost") { requestPipeline.intercept(io.ktor.client.request.HttpRequestPipeline.Before) {
                context.url.apply { protocol = algoliaHost.protocol; host = algoliaHost.host; port = algoliaHost.port } } }
        }))
        // Every query from the searcher goes to this one index.
        stubIndex = client.initIndex(IndexName("ServiceKeywords"))
        searcher = SearcherSingleIndex(stubIndex)
        // A tapped hit passes its id and name to selectService, so hits share the same throttle as
        // the recent and popular lists.
        val adapter = HighlightingAdapter({ it ->
            selectService(it.serviceId, it.serviceName)
        })

        // Falls back to 1.0 when the stored value is not numeric: "90" gives 90.0, while "abc"
        // throws NumberFormatException and gives 1.0.
        var countryId = 0.0
        try {
            countryId = dataSaver.getString("COUNTRY_ID").toDouble()
        } catch (e: NumberFormatException) {
            countryId = "1".toDouble()
        }


        val CountryIdAttr = Attribute("CountryId")
        val filterGroupID = FilterGroupID(CountryIdAttr)

        // One group holding CountryId == countryId, so every query returns only hits for that
        // country.
        val filterState = FilterState(filters {
            group(filterGroupID) {
                comparison(CountryIdAttr, NumericOperator.Equals, countryId)
            }
        })

        val filterCurrentConnection = FilterCurrentConnector(filterState)
        // Links the searcher to filterState, so any change to the filters triggers a new search.
        connection = ConnectionHandler(filterCurrentConnection, searcher.connectFilterState(filterState))

        // Runs on each response and picks the page. The hits page shows only when the query is
        // non-empty and hits exist: an empty query with 10 hits keeps child 0, and "plumb" with 0
        // hits also keeps child 0. The deserialized list becomes the adapter's data.
        connection += searcher.connectHitsView(adapter) { response ->
            val isInitialData = binding.searchView.query.isEmpty()
            if (!isInitialData && response.hits.isNotEmpty())
                switcher.displayedChild = 1
            else
                switcher.displayedChild = 0

            response.hits.deserialize(AlgoliaServiceItem.serializer())
        }

        val searchView = binding.searchView
        val rvHits = binding.hits
        configureHitsList(rvHits, adapter)
        val placeholderText = getString(R.string.search_text_hint)
        setSearchHint(searchView, placeholderText)
        // Connects the search box so that typing updates the searcher's query and runs a search.
        bindSearchBox(searchView, searcher, connection)

        val search_mag_icon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
        val search_close_btn = searchView.findViewById<ImageView>(R.id.search_close_btn)

        rvHits.addItemDecoration(HorizontalDividerItemDecoration(this, 16))

        // Changing the color
        search_mag_icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        search_close_btn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)

        // Initial empty-query search. Its hits fill the adapter, but the switcher stays on child 0
        // because the query is empty.
        searcher.searchAsync()
    }

    private fun getAlgoliaKey(): String {
        var key = dataSaver.getString("ALGOLIA_KEY")
        // Used when dataSaver holds no key.
        if (Utils.isEmpty(key))
            key = "YOUR_ALGOLIA_SEARCH_KEY"
        return key
    }

    fun refreshRecentSearches() {
        // Reloaded on every resume so additions and clears show up. The array is reversed so the
        // newest entry, which is last in the queue, is listed first.
        val recentSearches = loadRecentSearches().recentSearches
        val rlRecentSearches = findViewById<View>(R.id.recent_searches_parent_layout)
        try {
            if (recentSearches.size > 0) {
                val recentSearchesArray = recentSearches.toTypedArray()
                recentSearchesArray.reverse()
                val adapter = RecentSearchRecyclerViewAdapter(this, recentSearchesArray, sentinelHelper)
                rlRecentSearches.visibility = View.VISIBLE
                val headerTv: TextView = rlRecentSearches.findViewById(R.id.recentSearchesTitle)
                headerTv.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
                val clearRecentSearches: ImageView = rlRecentSearches.findViewById(R.id.xTv)
                val rvRecentSearches = findViewById<RecyclerView>(R.id.recentSearchesList)
                rvRecentSearches.adapter = adapter
                // A new adapter is set on every call, but the guard keeps dividers from piling up
                // across resumes.
                if (rvRecentSearches.itemDecorationCount == 0)
                    rvRecentSearches.addItemDecoration(HorizontalDividerItemDecoration(this, 16))

                clearRecentSearches.setOnClickListener {
                    onClearRecentSearches(
                        this,
                        adapter,
                        rlRecentSearches,
                        it
                    )
                }

                // Switch to recent searches page
                switcher.displayedChild = 0
            } else {
                rlRecentSearches.visibility = View.GONE
            }
        } catch (e: Exception) {
            Timber.d(e)
            rlRecentSearches.visibility = View.GONE
        }
    }

    private fun onClearRecentSearches(
        activity: SearchServiceAlgoliaActivity,
        adapter: RecentSearchRecyclerViewAdapter,
        rlRecentSearches: View,
        it: View?
    ) {
        // The in-memory queue is cleared as well as storage; otherwise onPause would write the old
        // entries back.
        dataSaver.putString("RECENT_SEARCHES", null)
        loadRecentSearches().recentSearches.clear()
        dataSaver.save()
        adapter.clearAllItems()
        rlRecentSearches.visibility = View.GONE
    }

    /**
     * Returns the stored queue if one is present, otherwise the cached one, otherwise a new empty
     * queue, so it never returns null. Malformed JSON is logged and the cached or empty queue is
     * used.
     */
    fun loadRecentSearches(): RecentSearchesQueue {
        try {
            val searchesJson = dataSaver.getString("RECENT_SEARCHES")
            val gson = Gson()
            searchesJson?.let {
                recentSearchesQueue = gson.fromJson(searchesJson, RecentSearchesQueue::class.java)
            }
            Timber.d("RecentSearches JSON retrieve from memory: $searchesJson")
        } catch (e: Exception) {
            Timber.d(e)
        }

        if (recentSearchesQueue == null)
            recentSearchesQueue = RecentSearchesQueue()

        return recentSearchesQueue!!
    }

    fun displayServices(serviceDataList: List<ServiceDatasItem>) {
        val activity = this
        // Called from the subscription callback, so the view work is posted to the UI thread.
        runOnUiThread { showPopularServices(activity, serviceDataList) }
    }

    private fun showPopularServices(activity: SearchServiceAlgoliaActivity, serviceDataList: List<ServiceDatasItem>) {
        val popularSearchesLayout = findViewById<View>(R.id.popular_searches_parent_layout)
        popularSearchesLayout.visibility = View.VISIBLE

        // Go back to popular services
        switcher.displayedChild = 0

        // The adapter reports clicks back through popularServiceItemClicked on this activity.
        val popularServicesRecyclerViewAdapter = PopularServicesRecyclerViewAdapter(this, serviceDataList, sentinelHelper)
        val tvTitle: TextView = popularSearchesLayout.findViewById(R.id.popularSearchesTitle)
        tvTitle.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
        val popularSearchesList = findViewById<RecyclerView>(R.id.popularSearchesList)
        popularSearchesList.addItemDecoration(HorizontalDividerItemDecoration(this, 16))
        popularSearchesList.adapter = popularServicesRecyclerViewAdapter
        popularLoaded = true
    }

    /**
     * Generic over the searcher's response type. The connector and its view binding both go into
     * the shared handler so onDestroy disconnects them.
     */
    private fun <R> bindSearchBox(view: SearchView, searcher: Searcher<R>, connection: ConnectionHandler) {
        val viewModel = SearchBoxConnector(searcher)
        connection += viewModel
        connection += viewModel.connectView(
            view = SearchBoxViewAppCompat(view)
        )
    }

    private fun setSearchHint(searchView: SearchView, hint: String) {
        searchView.queryHint = hint
        // Keeps the field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false)
    }

    fun configureHitsList(hitsList: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        hitsList.visibility = View.VISIBLE
        hitsList.layoutManager = LinearLayoutManager(this)
        hitsList.adapter = adapter
        // With no item animator, each response replaces the list instantly. autoScrollToStart then
        // scrolls back to the top whenever the adapter data changes.
        hitsList.itemAnimator = null
        hitsList.autoScrollToStart(adapter)
    }

    override fun recentSearchitemClicked(item: RecentSearchesQueue.SearchKeyWithId) {
        Timber.d("RECENT SEARCH ITEM: " + item.key)
        val serviceId = item.id
        selectService(serviceId, item.key)
    }

    override fun popularServiceItemClicked(item: ServiceDatasItem) {
        Timber.d("POPULAR SERVICE  ITEM: " + item.serviceName)
        // serviceId!! throws for a popular item that has no id.
        val serviceId = item.serviceId!!
        selectService(serviceId, item.serviceName)
    }

    private fun selectService(serviceId: Int, key: String?) {
        // Ignore further selections for five seconds
        if (searchThrottled)
            return
        // The timer is armed before the id check, so an id of 0 still blocks selections for five
        // seconds. Each accepted call starts its own Timer thread.
        Timer().schedule(
            object : TimerTask() {
                override fun run() {
                    runOnUiThread { searchThrottled = false }
                }
            },
            5000
        )
        searchThrottled = true
        // An id of 0 neither saves a recent search nor fetches a service.
        if (serviceId == 0)
            return
        val activity = this
        runOnUiThread { saveRecentSearch(key, activity, serviceId) }
        fetchServiceItem(serviceId)
    }

    private fun fetchServiceItem(serviceId: Int) {
        val activity = this
        // As in onResume, token!! throws here when no token was stored.
        val disposable = serviceMasterRepository.serviceItemGet(serviceId, token!!, "2015-01-01T00:00:00")
            .compose(Transformers.applySchedulers())
            .subscribe({ item -> onServiceItemLoaded(activity, serviceId, item) }, { e -> logThrowable(e) })
        add(disposable)
    }

    private fun onServiceItemLoaded(activity: SearchServiceAlgoliaActivity, serviceId: Int, item: ServiceItem?) {

        // The BNC business model goes to the pro list with id and name extras. Any other model,
        // including a null item, is converted to Service through a JSON round trip and opens the
        // question flow.
        val isBroadcastService = item?.serviceBusinessModel == BusinessModel.BNC.value
        if (isBroadcastService) {
            val intent = Intent(activity, ProListActivity::class.java)
            intent.putExtra("SERVICE_ID", serviceId)
            intent.putExtra("SERVICE_NAME", item?.name)
            startActivity(intent)
        } else {
            val serviceJsonData = gson.toJson(item)
            val serviceItem: Service = gson.fromJson(serviceJsonData, Service::class.java)
            // Global source marker, set before the next activity starts.
            Constants.SOURCE_FEATURE = SourceFeatureEnum.HOMEPAGE_SEARCH.value
            IntentHelper.openQuestionActivity(activity, serviceId, serviceItem)
        }
    }

    private fun logThrowable(e: Throwable) {
        Timber.d(e)
    }

    private fun hideKeyboard() {
        try {
            // With no focused view there is no window token, so nothing is hidden.
            val view = this.currentFocus
            view?.let {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
