/*
 * Shows the read-only message history of an old job quote that arrives in the intent under
 * "OLD_JOB_QUOTES". onCreate reads that quote, fills the pro header from it, registers the
 * observers, and asks the view model for the messages once the activity is resumed. Each emission
 * of the messages LiveData rebuilds messageItems, a mixed list of date label strings and
 * one-message lists, and passes it to MessagingAdapter. Errors show a dialog that cannot be
 * cancelled. quoteModel must be set before bindHeader runs, because the header code dereferences
 * it with !!.
 */
package com.pelravel.armutha.ui.jobdetail

import com.pelravel.armutha.BaseActivity
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityOldJobsMessagesBinding
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.ui.quote.adapter.MessagingAdapter
import com.pelravel.armutha.ui.quote.data.MessageFile
import com.pelravel.armutha.ui.quote.data.MessageLocation
import com.pelravel.armutha.ui.quote.data.MessageStatus
import com.pelravel.armutha.ui.quote.data.PubNubMessageItem
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.data.service.models.MessagesResponse
import com.pelravel.data.service.models.OldJobsDetailQuotesModel
import com.pelravel.messageapi.models.MessageType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Hilt generates Hilt_OldJobsMessagesActivity on top of BaseActivity, which is why the class
 * extends that generated type.
 */
@AndroidEntryPoint(BaseActivity::class)
class OldJobsMessagesActivity : Hilt_OldJobsMessagesActivity() {

    /**
     * The binding is created without synchronization on first use, by getLayout or by the header
     * and list code.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOldJobsMessagesBinding.inflate(layoutInflater) }
    @Inject
    lateinit var resourceManager: ResourceManager
    private var quoteModel: OldJobsDetailQuotesModel? = null
    private val viewModel: JobsViewPagerViewModel by viewModels()
    private var messagingAdapter: MessagingAdapter? = null
    private fun bindHeader() {
        if (quoteModel!!.picture.isNullOrEmpty().not()) {
            binding.proHeaderLayout.quoteProfileThumbnailIv.loadImage(quoteModel!!.picture, R.drawable.default_users_7, true)
        }
        binding.proHeaderLayout.quoteNameTv.text = quoteModel!!.fullName ?: getString(R.string.pro_default_name)
        // The rating shows only with a non-null proRating and a positive price; price must be
        // non-null here and at the price text below.
        val isRatingAvailable = (quoteModel!!.proRating != null) && (quoteModel!!.price!! > 0)
        if (isRatingAvailable) {
            val drawable = binding.proHeaderLayout.quoteRatingbar.progressDrawable as LayerDrawable
            RatingBarHelper.changeColor(this, drawable, R.color.gray, android.R.color.white, R.color.green_regular)
            binding.proHeaderLayout.quoteRatingAvgTv.text = quoteModel!!.proRating.toString()
            binding.proHeaderLayout.quoteRatingbar.rating = quoteModel!!.proRating!!.toFloat()
            binding.proHeaderLayout.quoteCommentCountTv.text = getString(R.string.comments_upper_case, quoteModel!!.ratingCount)
        }
        binding.priceTv.text = ArmutUtils.getMoneyPattern(quoteModel!!.price!!, this)
        // After 4000 ms the "tap to see" text gives way to the rating views, but only when a
        // rating is available.
        handler.postDelayed({ showRatingHeader(isRatingAvailable) }, 4000)
        binding.proHeaderLayout.headerCl.setOnClickListener {
            // Missing quote fields are passed as 0 or an empty string, so the profile screen
            // always gets values.
            IntentHelper.openProfile(this, quoteModel?.profileId ?: 0, quoteModel?.userId ?: "", quoteModel?.quoteId
                    ?: 0, quoteModel?.jobId ?: 0, quoteModel?.fullName
                    ?: "", quoteModel?.phoneNumber ?: "", true, quoteModel?.createDate ?: "", true)
        }
        // With no phone number the call button is hidden; otherwise it dials countryCode followed
        // by phoneNumber.
        if (quoteModel?.phoneNumber.isNullOrEmpty()) binding.proHeaderLayout.callButton.setVisible(false)
        binding.proHeaderLayout.callButton.setOnClickListener {
            ArmutUtils.callAction(this, quoteModel!!.countryCode + quoteModel!!.phoneNumber)
        }
        binding.proHeaderLayout.backIv.setOnClickListener {
            KeyBoardHelper.hideKeyboard(this)
            onBackPressed()
        }
    }

    /**
     * Only ever reveals the rating views; false leaves the header as the layout defines it.
     */
    private fun showRatingHeader(isVisible: Boolean) {
        if (isVisible) {
            binding.proHeaderLayout.quoteTapToSeeTv.setVisible(false)
            binding.proHeaderLayout.quoteRatingAvgTv.setVisible(true)
            binding.proHeaderLayout.quoteRatingbar.setVisible(true)
            binding.proHeaderLayout.quoteCommentCountTv.setVisible(true)
        }
    }

    override fun getLayout(): View = binding.root

    fun initObservers() {
        viewModel.oldJobsMessagesLiveData.observe(this) {
            if (messagingAdapter == null) {
                // The adapter is built once, with the "SHOW_RECEIPTS" flag read at that moment,
                // and is reused by later emissions.
                messagingAdapter = MessagingAdapter(resourceManager, dataSaver.getBoolean("SHOW_RECEIPTS"))
            }
            // Reverses a copy of the emitted list, so items are appended in the opposite order from
            // the response.
            val items = it?.reversed()
            binding.quoteChatRecyclerView.adapter = messagingAdapter
            // Both values are reset so that each emission rebuilds the list from scratch and its
            // first message always gets a date label.
            messageItems = mutableListOf()
            lastMessageDate = ""
            items?.forEach { result ->
                val message = PubNubMessageItem(id = result.messageId!!.toString(),
                        channel = result.jobQuotesId!!.toLong(),
                        contactId = getValidContactId(),
                        isMine = result.jobOwner!!,
                        timetoken = DateTimeFormatHelper.convertDateFromUtcToDateObject(result.createDate!!),
                        status = MessageStatus.READ)
                // Content type 1 is an image, 2 is a "latitude,longitude" location, anything else is text
                when (result.messageContentTypeId) {
                    // The image message stores messageText as its file content, with file type 1.
                    1 -> {
                        message.type = MessageType.IMAGE.type
                        message.file = MessageFile(message = result.messageText, type = 1)
                    }
                    2 -> {
                        message.type = MessageType.LOCATION.type
                        // For example, "41.0,29.0" gives latitude 41.0 and longitude 29.0; text
                        // with fewer than two parts throws when it is indexed.
                        val locations = result.messageText!!.split(",")
                        message.location = MessageLocation(locations[0].toDouble(), locations[1].toDouble())
                    }
                    else -> {
                        message.type = MessageType.TEXT.type
                        message.text = result.messageText
                    }
                }
                // The label is added before the message, so each separator sits above the message
                // that opened its day.
                addDateIfNeeded(result)
                // Each message is wrapped in a one-item list, while date labels stay plain strings
                // in the same list.
                messageItems.add(listOf(message))
            }
            messagingAdapter?.addHistoryItem(messageItems)
            // The spacing decoration is added only once, so repeated emissions don't stack extra
            // 8-unit gaps.
            if (binding.quoteChatRecyclerView.itemDecorationCount == 0) {
                binding.quoteChatRecyclerView.addItemDecoration(VerticalBottomSpaceItemDecoration(this, 8))
            }
            // Scrolls to the last adapter item, the end of the rebuilt history.
            binding.quoteChatRecyclerView.layoutManager!!.scrollToPosition(messagingAdapter?.itemCount!! - 1)
        }
        // Any error emission shows a non-cancellable dialog whose OK button only dismisses it.
        viewModel.oldJobsMessagesErrorData.observe(this) {
            DialogHelper.showMessage(
                    this, getString(R.string.problem_occured_warning),
                    pPositiveCallback = { dialog, _ -> this.dismissErrorDialog(dialog) },
                    pNegativeCallback = null,
                    positiveText = R.string.warning_okay,
                    title = R.string.info,
                    cancelable = false
            )
        }
    }

    private fun dismissErrorDialog(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    private var lastMessageDate = ""
    private val handler = Handler()
    private var messageItems : MutableList<Any> = mutableListOf()

    /**
     * Finishes before applying the backwards transition animation.
     */
    override fun onBackPressed() {
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quoteModel = intent.getParcelableExtra("OLD_JOB_QUOTES")
        bindHeader()
        initObservers()
        // The fetch starts only once the activity reaches the resumed state; quoteId must be
        // non-null.
        lifecycleScope.launchWhenResumed {
            viewModel.getOldJobsMessages(quoteModel?.quoteId!!)
        }
    }

    private fun addDateLabel(message: MessagesResponse, messageTimeStamp: Long) {
        // Messages from today or yesterday get a relative label, and all others get the short date
        // of createDate.
        val label = when {
            TimeUtils.isToday(messageTimeStamp) -> {
                resourceManager.getString(R.string.today)
            }
            TimeUtils.isYesterday(messageTimeStamp) -> {
                resourceManager.getString(R.string.yesterday)
            }
            else -> {
                TimeUtils.convertToShortDate(message.createDate!!)
            }
        }
        messageItems.add(label)
    }

    // Adds a date separator before the first message and whenever more than a day has passed since the last separator
    private fun addDateIfNeeded(message: MessagesResponse) {
        val oldTimeStamp = DateTimeFormatHelper.convertDateFromUtcToMilliseconds(message.createDate!!)
        // The gap is measured from the last labelled message, not from calendar days: a label at
        // 10:00 on one day followed by a message at 09:00 the next day is 23 hours apart, under
        // 86400000 ms (24 h), so no label is added.
        val hasPassADayAfterTheLastMessage =
                lastMessageDate.isEmpty() ||
                        (lastMessageDate.isNotEmpty() &&
                                (oldTimeStamp - DateTimeFormatHelper.convertDateFromUtcToMilliseconds(lastMessageDate)) > 86400000L)

        if (hasPassADayAfterTheLastMessage) {
            // lastMessageDate moves forward only when a label is added.
            lastMessageDate = message.createDate!!
            addDateLabel(message, oldTimeStamp)
        }
    }

    /**
     * An empty or missing contactId becomes null, so messages never carry an empty contact id.
     */
    private fun getValidContactId(): String? {
        return if (quoteModel?.contactId.isNullOrEmpty().not()) {
            quoteModel?.contactId
        } else {
            null
        }
    }
}
