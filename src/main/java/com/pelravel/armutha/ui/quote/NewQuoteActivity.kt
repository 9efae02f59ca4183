/*
 * Shows a chat screen between the user and a pro for one job: a header with the pro's name,
 * picture, rating and price, a message list, a send bar, and an action button whose role follows
 * the job status. onCreate reads JOB_ID and JOB_QUOTE_ID from the intent and loads the job into
 * jobDetails. It then loads either the matching quote or the contact details, and both paths end
 * by initialising MessagesViewModel and binding the header. The pro getters read from quote when
 * it is set and fall back to the first contact otherwise, so they only hold data after one of
 * those loads has finished. Messages arrive through view-model streams that create the adapter on
 * first use and keep the newest item in view, while attachments go through EasyImage, permission
 * request code 1 and ShareLocationActivity with request code 857.
 */
package com.pelravel.armutha.ui.quote

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityQuoteBinding
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.PermissionHelper
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.ProNameHelper
import com.pelravel.armutha.helper.RateUsDialogHelper
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.setProContactAction
import com.pelravel.armutha.ui.proreview.ProReviewActivity
import com.pelravel.armutha.ui.proreview.ReviewSent
import com.pelravel.armutha.ui.quote.adapter.CheckMarkItemsAdapter
import com.pelravel.armutha.ui.quote.adapter.MessagingAdapter
import com.pelravel.armutha.ui.quote.data.MessageLocation
import com.pelravel.armutha.ui.quote.vm.MessagesViewModel
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.getVisible
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.rotateView
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.armutha.widgets.AttachmentBottomSheet
import com.pelravel.browseandcontactapi.models.ContactDetailResponse
import com.pelravel.browseandcontactapi.repository.BrowseAndContactRepository
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.transformers.Transformers
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.repository.JobDealRepository
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.QuotesRepository
import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.Quote
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.messageapi.models.MessageType
import com.pelravel.sentinelclient.SentinelHelper
import com.binaryfork.spanny.Spanny
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import timber.log.Timber

/**
 * Acts as the SelectQuoteDialog listener, so the dialog reports back through quoteAccepted, and as
 * ReviewSent, whose callbacks are refreshJobScreen and openGiveUsRatingDialog.
 */
@AndroidEntryPoint(BaseActivity::class)
class NewQuoteActivity : Hilt_NewQuoteActivity(), SelectQuoteDialog.QuoteAcceptListener,
    ReviewSent {

    @Inject
    lateinit var browseAndContactRepository: BrowseAndContactRepository

    @Inject
    lateinit var easyImage: EasyImage

    @Inject
    lateinit var jobDealRepo: JobDealRepository

    @Inject
    lateinit var jobRepository: JobRepository

    /**
     * Injected shared LiveData; the activity only touches it in onDestroy, where it removes the
     * observers owned by this activity.
     */
    @Inject
    lateinit var notificationData: MutableLiveData<Map<String, String>>

    @Inject
    lateinit var quotesRepository: QuotesRepository

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * NONE skips synchronisation, so the binding must only be used on the main thread; the Rx
     * message callbacks below switch there with runOnUiThread before touching views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQuoteBinding.inflate(layoutInflater)
    }

    private val messagesViewModel: MessagesViewModel by viewModels()

    private lateinit var bottomSheetCallback: AttachmentBottomSheet.BottomSheetCallback

    /**
     * One Handler is shared by the debounced bottom-of-list check in setupChatList and the delayed
     * rating reveal in bindHeader.
     */
    private val handler = Handler()

    /**
     * jobDealPost errors are routed here by handleError, and the observer in subscribeToSubjects
     * turns each one into a toast.
     */
    private val messageResponseLiveData = MutableLiveData<BaseResponse>()

    /**
     * Set only on the contact path of onCreate, while quote is set only on the quote path, so at
     * most one of the two is filled.
     */
    private var contacts: List<ContactDetailResponse>? = null

    private var quote: Quote? = null

    private var jobDetails: JobDetails? = null

    /**
     * Empty until onQuoteLoaded or onContactsLoaded fills it; the header, the profile click and
     * the select/review dialogs all read it.
     */
    private var proName = ""

    /**
     * Both default to 0 when the intent has no extras; a jobQuoteId above 0 selects the quote
     * loading path in onCreate.
     */
    private var jobId = 0
    private var jobQuoteId = 0

    /**
     * Records whether the pending permission request came from the camera or the gallery, because
     * the grant for request code 1 must reopen the same source.
     */
    private var pendingCameraOpen = false

    /**
     * Like the getters below it, this prefers quote and falls back to the first contact, and it
     * yields null until either has loaded.
     */
    private val quoteUserId: String?
        get() = if (quote != null) {
            quote?.userId
        } else {
            contacts?.first()?.userId
        }

    private val proPicture: String?
        get() = if (quote != null) {
            quote?.userPicture
        } else {
            contacts?.first()?.userPicture
        }

    private val countryCode: String?
        get() = if (quote != null) {
            quote?.countryCode
        } else {
            contacts?.first()?.countryCode
        }

    /**
     * Collapses null to an empty string, so the call button can test the number with isEmpty
     * alone.
     */
    private val mobilePhoneNumber: String
        get() = (if (quote != null) {
            quote?.mobilePhoneNumber
        } else {
            contacts?.first()?.mobilePhoneNumber
        }).orEmpty()

    /**
     * Falls back to 0 when neither source has a profile id, and that 0 is passed on to
     * IntentHelper.openProfile.
     */
    private val profileId: Int
        get() = (if (quote != null) {
            quote?.profileId
        } else {
            contacts?.first()?.profileId
        }) ?: 0

    /**
     * Unlike the other getters, this tests contacts rather than quote. On the quote path contacts
     * stays null, so quote!!.price is used, which requires one of the loads to have finished.
     */
    private val price2: Double
        get() = if (contacts == null) {
            quote!!.price
        } else {
            contacts!!.first().price!!
        }

    /**
     * The quote path formats through PhoneNumberHelper, while the contact path joins the country
     * code and the mobile number as plain strings.
     */
    private val phoneNumber: String?
        get() = if (quote != null) {
            PhoneNumberHelper.getPhoneNumberWithCountryCode(
                quote?.countryCode,
                quote?.mobilePhoneNumber
            )
        } else {
            contacts?.first().let {
                it?.countryCode + contacts?.first()?.mobilePhoneNumber
            }
        }

    /**
     * Becomes true once the visible constraint set is applied, so that typing further characters
     * does not restart the transition on every keystroke.
     */
    private var sendBarCollapsed = false

    /**
     * Both sets are filled in onCreate: the hidden set is cloned from the bar as inflated, and the
     * visible set from the send_message_bottom_bar layout.
     */
    private val sendBarHiddenConstraints = ConstraintSet()

    private val sendBarVisibleConstraints = ConstraintSet()

    private lateinit var layoutManager: LinearLayoutManager

    private var messagingAdapter: MessagingAdapter? = null

    /**
     * Updated 200 ms after scrolling settles; the layout listener uses it to keep the last message
     * in view when the list shrinks.
     */
    private var isAtBottom = false

    /**
     * Last status passed to updateStatusUi; the select button click reads it at click time, and
     * the doFinally in quoteAccepted also checks it.
     */
    private var jobStatus = 0

    override fun getLayout(): View = binding.root

    /**
     * A result that is not RESULT_OK is ignored entirely. Each OK result is first offered to
     * EasyImage, whose callback only reacts to its own picks; request code 857 is then handled as
     * the location picker result, and super runs last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) return

        easyImage.handleActivityResult(requestCode, resultCode, data, this,
            object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    if (imageFiles.isNotEmpty()) {
                        // Only the first picked file is uploaded, and an empty pick uploads
                        // nothing.
                        messagesViewModel.uploadFile(imageFiles.first().file.absolutePath)
                    }
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    Timber.d(error)
                }
            })

        if (requestCode == 857) {
            // Bundle.getDouble returns 0.0 for a missing key; these values are only null when the
            // intent data or its extras are null.
            val lat = data?.extras?.getDouble("LOCATION_LATITUDE")
            val lon = data?.extras?.getDouble("LOCATION_LONGITUDE")

            messagesViewModel.sendMessage(
                messageType = MessageType.LOCATION,
                location = MessageLocation(lat, lon)
            )
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Finishes without calling super, then applies the backward translate animation; the header
     * back arrow also routes here.
     */
    override fun onBackPressed() {
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras both ids stay 0, which sends loading down the contact branch.
        val bundle = intent.extras
        if (bundle != null) {
            jobId = bundle.getInt("JOB_ID", 0)
            jobQuoteId = bundle.getInt("JOB_QUOTE_ID", 0)
        }

        // The observers are attached before any load starts, so they are in place before
        // initViewModel runs in the load callbacks.
        subscribeToSubjects()

        // loadJob fills jobDetails and emits once, then the quotes are flattened so that each one
        // is checked against jobQuoteId. For example, quotes 5, 7 and 9 with jobQuoteId 7 give the
        // list [7], and quote becomes 7. With no match, first() throws and the error lands in
        // logQuoteError instead of onQuoteLoaded.
        if (jobQuoteId > 0) {
            add(
                loadJob()
                    .concatMap { fetchQuotesForJob() }
                    .flatMap { fromListToObservable(it) }
                    .filter { quote -> quote.jobQuotesId == jobQuoteId }
                    .toList()
                    .map { storeFirstQuote(it) }
                    .subscribe({ onQuoteLoaded() }, ::logQuoteError)
            )
        } else {
            // After jobDetails is set, the contact details for jobId are fetched, and the
            // resulting list goes to onContactsLoaded.
            add(
                loadJob()
                    .concatMap { fetchContactDetail() }
                    .subscribe({ onContactsLoaded(it) }, ::logContactError)
            )
        }

        // Switches the send bar between its two constraint sets. Blank text restores the hidden
        // set and resets the flag. The first non-blank text applies the visible set, and any
        // non-blank text also folds away an open cleaning panel.
        binding.sendMessageBottomBarSendHidden.messageEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.sendMessageBottomBarSendHidden.messageEditText.text.isNullOrBlank()) {
                    // beginDelayedTransition must come before applyTo, or the constraint change
                    // would jump instead of animating.
                    TransitionManager.beginDelayedTransition(binding.sendMessageBottomBarSendHidden.sendMessageBar)
                    sendBarCollapsed = false
                    sendBarHiddenConstraints.applyTo(binding.sendMessageBottomBarSendHidden.sendMessageBar)
                } else {
                    if (!sendBarCollapsed) {
                        TransitionManager.beginDelayedTransition(binding.sendMessageBottomBarSendHidden.sendMessageBar)
                        sendBarVisibleConstraints.applyTo(binding.sendMessageBottomBarSendHidden.sendMessageBar)
                        sendBarCollapsed = true
                    }

                    if (isCleaningInfoVisible()) {
                        setCleaningInfoVisible(false)
                    }
                }
            }
        })

        setupChatList()

        // The hidden set captures the bar as currently laid out; the watcher above only fires on
        // typing, so both sets are filled before they are first applied.
        sendBarHiddenConstraints.clone(binding.sendMessageBottomBarSendHidden.sendMessageBar)
        sendBarVisibleConstraints.clone(this, R.layout.send_message_bottom_bar)

        // Built once here and handed to every new AttachmentBottomSheet from the attach button; it
        // is assigned before setupClickListeners, so the lateinit is ready before any click.
        bottomSheetCallback = object : AttachmentBottomSheet.BottomSheetCallback {
            override fun onItemSelected(item: AttachmentBottomSheet.BottomSheetItem) {
                hideKeyboard()

                when (item) {
                    AttachmentBottomSheet.BottomSheetItem.PHOTO -> {
                        // Set before the permission request, so that a later grant for code 1
                        // opens the camera and not the gallery.
                        pendingCameraOpen = true
                        // A tracking failure here is only logged, so it cannot stop the camera
                        // from opening.
                        try {
                            sentinelHelper.trackButtonTap(
                                this@NewQuoteActivity,
                                getString(R.string.camera),
                                jobId.toLong()
                            )
                        } catch (e: Exception) {
                            Timber.d(e)
                        }

                        // A true result opens the camera at once; otherwise the camera is opened
                        // from onRequestPermissionsResult when request code 1 is granted.
                        if (PermissionHelper.requestCameraPermission(
                                this@NewQuoteActivity,
                                1
                            )
                        ) {
                            easyImage.openCameraForImage(this@NewQuoteActivity)
                        }
                    }
                    AttachmentBottomSheet.BottomSheetItem.GALLERY -> openGallery2()
                    AttachmentBottomSheet.BottomSheetItem.LOCATION -> {
                        sentinelHelper.trackButtonTap(
                            this@NewQuoteActivity,
                            getString(R.string.location),
                            jobId.toLong()
                        )

                        // The result for code 857 comes back through onActivityResult, which reads
                        // LOCATION_LATITUDE and LOCATION_LONGITUDE and sends them as a LOCATION
                        // message.
                        startActivityForResult(
                            Intent(
                                this@NewQuoteActivity,
                                ShareLocationActivity::class.java
                            ), 857
                        )
                    }
                    else -> {
                    }
                }
            }
        }

        setupClickListeners()
    }

    override fun onDestroy() {
        // Removes the observers this activity registered on the shared injected LiveData before
        // the base teardown runs.
        notificationData.removeObservers(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // For request code 1, a grant hides the keyboard and reopens the camera or the gallery,
        // depending on pendingCameraOpen. A denial for any request code shows the
        // permission-needed message.
        if (PermissionHelper.checkPermissionGranted(grantResults)) {
            when (requestCode) {
                1 -> {
                    KeyBoardHelper.hideKeyboard(this)
                    if (pendingCameraOpen) {
                        easyImage.openCameraForImage(this)
                    } else {
                        easyImage.openGallery(this)
                    }
                }
            }
        } else {
            showMessage(getString(R.string.permissison_needed), null)
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The Rx subscriptions below hand their Disposable to add, so the activity releases them.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToSubjects() {
        // Shows the response message, or default_error when it is null, for failures routed into
        // messageResponseLiveData.
        messageResponseLiveData.observe(this, { response ->
            ToastHelper.showMessage(
                this,
                response.message ?: getString(R.string.default_error),
                0
            )
        })

        // Type 403 shows the cannot-send card with the server message instead of a toast; every
        // other type falls back to a toast.
        messagesViewModel.errorData.observe(this, { response ->
            if (response.type == 403) {
                binding.cantSendMessageTv.text = response.message
                binding.cantSendMessageCv.setVisible(true)
            } else {
                ToastHelper.showMessage(
                    this,
                    response.message ?: getString(R.string.default_error),
                    0
                )
            }
        })

        // The send bar is only made visible here, once the view model reports that a channel was
        // created.
        add(messagesViewModel.createChannelSubject.subscribe({
            binding.sendMessageBottomBarSendHidden.sendMessageBar.setVisible(true)
        }, ::logChannelError))

        // Handles one live message. The adapter is created on first use with the SHOW_RECEIPTS
        // flag, the item is appended, and the list jumps to it. For example, with 3 items it
        // scrolls to position 2. The decorations are then invalidated so the bottom spacing is
        // recomputed.
        add(messagesViewModel.messageItem.subscribe({ pubNubMessageItem ->
            runOnUiThread {
                if (messagingAdapter == null) {
                    messagingAdapter = MessagingAdapter(
                        resourceManager,
                        dataSaver.getBoolean("SHOW_RECEIPTS")
                    )
                    binding.quoteChatRecyclerView.adapter = messagingAdapter
                }

                messagingAdapter?.addItem(pubNubMessageItem)

                val lastPosition = messagingAdapter?.itemCount ?: 0
                if (lastPosition > 0) {
                    binding.quoteChatRecyclerView.scrollToPosition(lastPosition - 1)
                }
                binding.quoteChatRecyclerView.invalidateItemDecorations()
            }
        }, ::logMessageError))

        // Handles a history batch: it creates the adapter if needed, attaches it again on every
        // batch, adds the items and scrolls to the last one.
        add(messagesViewModel.messageList.subscribe({ messageList -> runOnUiThread {
            if (messagingAdapter == null) {
                messagingAdapter = MessagingAdapter(
                    resourceManager,
                    dataSaver.getBoolean("SHOW_RECEIPTS")
                )
            }

            binding.quoteChatRecyclerView.adapter = messagingAdapter

            messagingAdapter?.addHistoryItem(messageList)

            binding.quoteChatRecyclerView.scrollToPosition(
                messagingAdapter?.itemCount?.minus(1)
                    ?: 0
            )
        } }, ::logHistoryError))

        // On a status error, a cancelable info dialog offers a retry. Its positive button
        // reconnects through the view model with a callback that clears the adapter, and it logs
        // the current network availability as an exception.
        messagesViewModel.statusError.observe(this, { statusError ->
            if (statusError) {
                GenericBottomDialog.newInstance(
                    getString(R.string.info),
                    getString(R.string.messages_not_fetched),
                    isCancelable = true
                ).apply {
                    setPositiveButtonClickListener {
                        val isNetworkAvailable = ArmutUtils.isNetworkAvailable(this.requireContext())
                        messagesViewModel.reconnectAndGetMessages {
                            messagingAdapter?.clearItems()
                        }
                        messagesViewModel.logError(Exception("connectionStatus:$isNetworkAvailable"))
                    }
                }.show(supportFragmentManager, GenericBottomDialog().tag)
            }
        })

        // Updates an existing row in place, matched by its time token, rather than adding a new
        // item.
        add(messagesViewModel.updateMessageItemSubject.subscribe({ response ->
            runOnUiThread {
                messagingAdapter?.updateItemByTimeToken(response)
            }
        }, ::logUpdateError))

        // Only jobs whose serviceId is 191 react. The panel container is shown, its details follow
        // the emitted value, and the list is scrolled to its last item after layout so the newest
        // message stays in view.
        messagesViewModel.showCleaningItemViewLiveData.observe(this, { value ->
            if (jobDetails?.serviceId == 191) {
                setCleaningInfoVisible(value)
                binding.cleaningListView.root.setVisible(true)

                if (messagingAdapter != null && messagingAdapter!!.itemCount > 0) {
                    binding.quoteChatRecyclerView.post {
                        binding.quoteChatRecyclerView.scrollToPosition(messagingAdapter!!.itemCount - 1)
                    }
                }
            }
        })
    }

    //region Loadings
    private fun loadJob() = jobRepository.getJobs(TokenHelper.getToken(dataSaver), true)
        .compose(Transformers.handleError(commonErrorLiveData))
        .flatMap { list -> Observable.fromIterable(list) }
        .filter { job -> job.jobId == jobId }
        .toList()
        .map { list ->
            jobDetails = list.first()
        }.toObservable()

    /**
     * Unlike the other loads, this adds no error transformer, so failures reach logContactError
     * only.
     */
    private fun fetchContactDetail(): Observable<MutableList<ContactDetailResponse>> {
        return browseAndContactRepository.getContactDetail(jobId)
    }

    /**
     * Relies on jobDetails and quote being set, which the quote chain ensures by running loadJob
     * and storeFirstQuote first. It starts messaging by quote id with no contact id. Only this
     * path sets up the cleaning list.
     */
    private fun onQuoteLoaded() {
        binding.proHeaderLayout.callButton.visibility = View.VISIBLE
        val job = jobDetails!!
        updateStatusUi(job.jobStatusId)

        if (!proPicture.isNullOrEmpty()) {
            binding.proHeaderLayout.quoteProfileThumbnailIv
                .loadImage(proPicture, R.drawable.default_users_7, true)
        }

        proName = ProNameHelper.getProName(quote!!, this)
        messagesViewModel.initViewModel(quote!!.jobQuotesId.toLong(), null)
        bindHeader()

        setupCleaningList()
    }

    /**
     * contacts is stored first, because the getters used by the header and the call button read
     * from it. The picture and name, however, come from the first proDetails entry of jobDetails.
     * Messaging starts with id 0 and that entry's contactId.
     */
    private fun onContactsLoaded(result: MutableList<ContactDetailResponse>) {
        contacts = result

        binding.proHeaderLayout.callButton.visibility = View.VISIBLE
        val job = jobDetails!!
        updateStatusUi(job.jobStatusId)

        if (!jobDetails?.proDetails?.first()?.proProfilePic.isNullOrEmpty()) {
            binding.proHeaderLayout.quoteProfileThumbnailIv
                .loadImage(
                    jobDetails?.proDetails?.first()?.proProfilePic,
                    R.drawable.default_users_7,
                    true
                )
        }

        proName = jobDetails?.proDetails?.first()?.proName.orEmpty()

        messagesViewModel.initViewModel(0L, jobDetails?.proDetails?.first()?.contactId)
        bindHeader()
    }

    /**
     * Schedulers are applied first, and then errors are routed into commonErrorLiveData.
     */
    private fun fetchQuotesForJob() =
        quotesRepository.getQuotes(TokenHelper.getToken(dataSaver), jobId)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(commonErrorLiveData))

    /**
     * Used by the quote chain to emit quotes one at a time, so the filter can test each
     * jobQuotesId.
     */
    fun fromListToObservable(list: List<Quote>) = Observable.fromIterable(list)

    /**
     * The map that calls this yields Unit; its only job is to store the quote before onQuoteLoaded
     * runs.
     */
    private fun storeFirstQuote(list: List<Quote>) {
        this.quote = list.first()
    }
    //endregion

    //region Logs
    private fun logQuoteError(throwable: Throwable) {
        // Every load and stream error handler in this region only logs at debug level; none of
        // them informs the user.
        Timber.d(throwable)
    }

    private fun logContactError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logChannelError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logMessageError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logHistoryError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logUpdateError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logUserError(it: Throwable) {
        Timber.d(it)
    }

    private fun logJobDealError(it: Throwable) {
        Timber.d(it)
    }
    //endregion

    //region UI
    private fun updateStatusUi(status: Int) {
        // Stores the status for later click handling. Any status outside 11, 3, 5 and 4 leaves the
        // views unchanged.
        this.jobStatus = status
        // 11 and 3 still allow selecting the quote; 5, and 4 outside business model 2, offer a review
        when {
            status == 11 || status == 3 -> {
                binding.selectQuote.text = getString(R.string.select_quote)
                binding.thumbupIv.setVisible(false)
                binding.selectQuoteLl.setVisible(true)
            }
            // jobDetails!! is only reached when status is 4. With businessModel 1, status 4 shows
            // the review button; with businessModel 2, the next branch hides it and shows the
            // jobStatus text instead.
            status == 5 || (status == 4 && jobDetails!!.businessModel != 2) -> {
                binding.selectQuoteLl.setVisible(true)
                binding.selectQuote.text = getString(R.string.write_review_upper_case)
                binding.thumbupIv.setVisible(true)
                // Sets the same listener again; because the listener reads jobStatus at click
                // time, it now opens the review.
                setupSelectQuoteClick()
            }
            status == 4 && jobDetails!!.businessModel == 2 -> {
                binding.selectQuoteLl.setVisible(false)
                binding.quoteStatus.setVisible(true)
                binding.quoteStatus.text = jobDetails?.jobStatus
            }
        }
    }

    /**
     * Sets up 8 dp bottom spacing and a linear layout manager. The item animator is turned off, so
     * added and updated rows redraw without animation.
     */
    private fun setupChatList() {

        binding.quoteChatRecyclerView
            .addItemDecoration(VerticalBottomSpaceItemDecoration(this, spaceInDp = 8))

        layoutManager = LinearLayoutManager(this)
        binding.quoteChatRecyclerView.layoutManager = layoutManager

        binding.quoteChatRecyclerView.itemAnimator = null

        binding.quoteChatRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // When the list's bottom edge moves up while the user was at the end, the list
                // scrolls back to the last item after layout.
                if (bottom < oldBottom) {
                    if (isAtBottom) {
                        binding.quoteChatRecyclerView.post {
                            binding.quoteChatRecyclerView.scrollToPosition(
                                messagingAdapter?.itemCount?.minus(1)
                                    ?: 0
                            )
                        }
                    }
                }
            }
        })

        // canScrollVertically(1) is false when nothing lies below. Each onScrolled cancels and
        // reposts the check, so a fling that fires every frame is evaluated only once, 200 ms
        // after the last frame.
        val checkIsAtBottom = Runnable {
            isAtBottom = !binding.quoteChatRecyclerView.canScrollVertically(1)
        }
        binding.quoteChatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handler.removeCallbacks(checkIsAtBottom)
                handler.postDelayed(checkIsAtBottom, 200)
            }
        })

    }

    private fun setupCleaningList() {
        // Only serviceId 191 gets the panel. It holds a greeting, a checklist from the
        // cleaning_items array, and a tap toggle that rotates the arrow.
        if (jobDetails?.serviceId == 191) {
            // The greeting joins the user's first name, or an empty string, with advice that
            // includes the job date in short form.
            getAppUserDetail().subscribe({ user ->
                binding.cleaningListView.cleaningJobInfoTv.text =
                    Spanny(getString(R.string.hi_text, user.userInfo?.firstName.orEmpty()))
                        .append("\n\n")
                        .append(
                            getString(
                                R.string.advice_for_cleaning_items,
                                TimeUtils.convertToShortDate(jobDetails?.jobDate)
                            )
                        )
            }, {
                logUserError(it)
            })

            val cleaningItems = resources.getStringArray(R.array.cleaning_items)

            binding.cleaningListView.cleaningItemsRv.adapter =
                CheckMarkItemsAdapter(cleaningItems.toMutableList())

            binding.cleaningListView.root.setOnClickListener {
                // The arrow is rotated in the opposite direction for each state, so it points to
                // match whether the panel is open.
                if (isCleaningInfoVisible()) {
                    setCleaningInfoVisible(false)
                    binding.cleaningListView.cleaningListArrow.rotateView(0f, 180f)
                } else {
                    setCleaningInfoVisible(true)
                    binding.cleaningListView.cleaningListArrow.rotateView(180f, 0f)
                }
            }
        }
    }

    /**
     * The info text and the item list are shown and hidden together.
     */
    private fun setCleaningInfoVisible(visible: Boolean) {
        binding.cleaningListView.cleaningJobInfoTv.setVisible(visible)
        binding.cleaningListView.cleaningItemsRv.setVisible(visible)
    }

    private fun isCleaningInfoVisible(): Boolean {
        // Only the info text is checked, which holds because setCleaningInfoVisible always
        // switches both views together.
        return binding.cleaningListView.cleaningJobInfoTv.getVisible()
    }

    private fun setupClickListeners() {
        binding.sendMessageBottomBarSendHidden.sendButton.setOnClickListener {
            // Blank text is never sent. Clearing the field afterwards fires the text watcher,
            // which restores the hidden constraint set.
            if (binding.sendMessageBottomBarSendHidden.messageEditText.text.isNullOrBlank()
                .not()
            ) {
                messagesViewModel.sendMessage(
                    MessageType.TEXT,
                    msg = binding.sendMessageBottomBarSendHidden.messageEditText
                        .text.toString()
                )

                binding.sendMessageBottomBarSendHidden.messageEditText.setText("")
            }
        }

        binding.proHeaderLayout.backIv.setOnClickListener {
            KeyBoardHelper.hideKeyboard(this)
            onBackPressed()
        }

        binding.sendMessageBottomBarSendHidden.galleryButton.setOnClickListener {
            openGallery2()
        }

        binding.sendMessageBottomBarSendHidden.attachButton.setOnClickListener {
            val attachBottomSheet = AttachmentBottomSheet().apply {
                setCallback(bottomSheetCallback)
            }

            attachBottomSheet.show(supportFragmentManager, attachBottomSheet.tag)
        }

        // Builds the profile request from the getters. On the contact path the quoteId is 0,
        // because quote is null.
        binding.proHeaderLayout.headerCl.setOnClickListener {
            IntentHelper.openProfile(
                this,
                profileId = this.profileId,
                userId = quoteUserId.orEmpty(),
                quoteId = quote?.jobQuotesId ?: 0,
                businessName = proName,
                jobId = this.jobId,
                phoneNumber = this.phoneNumber,
                getPhoneNumberFromQuote = true,
                jobDate = this@NewQuoteActivity.jobDetails?.jobDate ?: "",
            )
        }

        setupSelectQuoteClick()

        // With neither quote nor contacts loaded, it shows an error and tracks the
        // current_quote_null event. With businessModel 2 and an empty number, it defers to
        // setProContactAction. Otherwise a call needs both the country code and the number; for
        // example, a set country code with an empty number shows default_error. Each loaded case
        // is tracked as a call tap.
        binding.proHeaderLayout.callButton.setOnClickListener {
            val number = mobilePhoneNumber

            if (quote != null || contacts != null) {
                if (jobDetails?.businessModel == 2 && number.isEmpty()) {
                    setProContactAction(jobDetails?.jobDate)
                } else {
                    if (!countryCode.isNullOrEmpty() && number.isNotEmpty()) {
                        ArmutUtils.callAction(this, phoneNumber)
                    } else {
                        showMessage(getString(R.string.default_error), null)
                    }
                }

                sentinelHelper.trackButtonTap(
                    screenName = getString(R.string.sentinel_screen_job_detail),
                    buttonName = getString(R.string.sentinel_call),
                    jobId = jobId.toLong()
                )
            } else {
                showMessage(getString(R.string.default_error), null)
                sentinelHelper.trackButtonTap(
                    screenName = getString(R.string.sentinel_screen_job_detail),
                    buttonName = getString(R.string.sentinel_call),
                    eventName = getString(R.string.current_quote_null),
                    jobId = jobId.toLong()
                )
            }
        }
    }

    /**
     * Statuses 11 and 3 open SelectQuoteDialog with this activity as its listener, and 5 and 4
     * open the review. Any other status opens nothing, but the tap is still tracked with the
     * current button text.
     */
    private fun setupSelectQuoteClick() {
        binding.selectQuote.setOnClickListener {
            when (jobStatus) {
                11, 3 -> {
                    SelectQuoteDialog(this, proName, this).show()
                }
                5, 4 -> {
                    openProReview(proName, proPicture.orEmpty(), jobId)
                }
            }

            sentinelHelper.trackButtonTap(
                this@NewQuoteActivity,
                binding.selectQuote.text.toString(),
                jobId.toLong()
            )
        }
    }

    /**
     * Data comes from the quote when contacts is null, otherwise from the first contact. The
     * rating is only filled when the average is above 0; for example, an average of 4.5 with 12
     * ratings sets "4.5", a bar of 4.5 and the comments text with 12. The rating views are
     * revealed after 4000 ms.
     */
    private fun bindHeader() {
        binding.proHeaderLayout.quoteNameTv.text = proName

        val ratingAverage = if (contacts == null) quote!!.rating else contacts!!.first().rating
        val ratingCount = if (contacts == null) quote!!.ratingCount else contacts!!.first().ratingCount
        val hasBadge = if (contacts == null) quote!!.badges?.isNotEmpty() == true
        else contacts!!.first().providerBadges?.isNotEmpty() == true

        val priceText = ArmutUtils.getMoneyPattern(price2, this)

        val hasRating = ratingAverage != null && ratingAverage.toFloat() > 0f

        if (hasRating) {
            // Update rating bar color
            RatingBarHelper.changeColor(
                this,
                binding.proHeaderLayout.quoteRatingbar.progressDrawable as LayerDrawable,
                R.color.gray,
                android.R.color.white,
                R.color.green_regular
            )

            binding.proHeaderLayout.quoteRatingAvgTv.text = ratingAverage.toString()
            binding.proHeaderLayout.quoteRatingbar.rating = ratingAverage!!.toFloat()
            binding.proHeaderLayout.quoteCommentCountTv.text =
                getString(R.string.comments_upper_case, ratingCount)
        }

        binding.proHeaderLayout.quoteBadgeIv.setVisible(hasBadge)
        binding.priceTv.text = priceText

        handler.postDelayed({
            showRatingInfo(hasRating)
        }, 4000)
    }

    /**
     * Swaps the tap-to-see hint for the rating views; a false value changes nothing.
     */
    private fun showRatingInfo(show: Boolean) {
        if (show) {
            binding.proHeaderLayout.quoteTapToSeeTv.setVisible(false)
            binding.proHeaderLayout.quoteRatingAvgTv.setVisible(true)
            binding.proHeaderLayout.quoteRatingbar.setVisible(true)
            binding.proHeaderLayout.quoteCommentCountTv.setVisible(true)
        }
    }
    //endregion

    //region Activity and dialog navigations

    private fun openProReview(name: String, photo: String?, jobId: Int) {
        // The photo, job id and business name travel as the PHOTO_URL, JOB_ID and BUSINESS_NAME
        // extras.
        val intent = Intent(this, ProReviewActivity::class.java)
        intent.putExtra("PHOTO_URL", photo.orEmpty())
        intent.putExtra("JOB_ID", jobId)
        intent.putExtra("BUSINESS_NAME", name)
        startActivityWithAnim(intent, this)
    }

    /**
     * Runs after a review is sent: it tracks the confirmation, returns RESULT_OK to the launching
     * screen and closes with the backward animation.
     */
    override fun refreshJobScreen(successful: Boolean) {
        try {
            sentinelHelper.trackButtonTap(
                getString(R.string.sentinel_give_review_confirm),
                getString(R.string.send),
                this.jobDetails?.serviceId?.toLong(),
                this.jobDetails?.jobId?.toLong(),
            )
        } catch (e: Exception) {
            Timber.d(e)
        }

        setResult(RESULT_OK)
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun quoteAccepted(isAccepted: Boolean) {
        // Hides the button and shows progress while the deal request runs. On the quote path the
        // request carries jobQuotesId; on the contact path it carries the first contactId when
        // that id is not empty.
        if (isAccepted) {
            binding.progressBar.setVisible(true)
            binding.selectQuoteLl.setVisible(false)

            val jobDealRequest = JobDealRequest()

            // A jobQuoteId of 0 is sent as null rather than 0.
            jobDealRequest.jobQuotesId = if (jobQuoteId > 0) jobQuoteId else null
            jobDealRequest.contactId = if (
                jobDetails?.proDetails?.first()?.contactId.isNullOrEmpty().not()
            ) jobDetails?.proDetails?.first()?.contactId
            else null

            add(
                jobDealRepo.jobDealPost(jobDealRequest)
                    .compose(Transformers.applySchedulers())
                    .compose(Transformers.handleError(messageResponseLiveData))
                    .doFinally {
                        // doFinally runs after the success handler, so a successful deal has
                        // already set jobStatus to 4 and the button is not restored here. For
                        // businessModel other than 2, updateStatusUi(4) itself shows the review
                        // button.
                        binding.progressBar.setVisible(false)
                        if (jobStatus != 4) binding.selectQuoteLl.setVisible(true)
                    }
                    .subscribe({ response: JobDealResponse ->
                        updateStatusUi(4)
                        RateUsDialogHelper(dataSaver).showRateUsDialog(supportFragmentManager)
                    }, ::logJobDealError)
            )
        }

        try {
            // The yes or no choice is tracked whether or not the quote was accepted.
            sentinelHelper.trackButtonTap(
                getString(R.string.sentinel_select_quote_confirm),
                getString(if (isAccepted) R.string.yes else R.string.no),
                this.jobDetails?.serviceId?.toLong(),
                this.jobDetails?.jobId?.toLong(),
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun openGiveUsRatingDialog() {
        // No implementation required
    }

    private fun openGallery2() {
        // Cleared so that a permission grant for code 1 opens the gallery; the same camera
        // permission request is used to gate the gallery.
        pendingCameraOpen = false
        try {
            sentinelHelper.trackButtonTap(
                this,
                getString(R.string.from_gallery),
                this.jobDetails?.serviceId?.toLong(),
                this.jobDetails?.jobId?.toLong()
            )
        } catch (e: Exception) {
            Timber.d(e)
        }

        if (PermissionHelper.requestCameraPermission(
                this,
                1
            )
        ) {
            easyImage.openGallery(this)
        }
    }
    //endregion
}
