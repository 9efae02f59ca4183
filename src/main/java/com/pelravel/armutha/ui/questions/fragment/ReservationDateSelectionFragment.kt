/*
 * Drives a two-step reservation picker in which the user chooses a day from a horizontal list and
 * then an hour from a four-column grid. On view creation it builds a request from the shared
 * QuestionsViewModel, asks DateViewModel for days, and subscribes to its days and hours subjects.
 * Each day tap requests that day's hours, and each hour tap writes the combined date back to
 * QuestionsViewModel. A selection already stored in QuestionsViewModel.dateItem is copied into
 * savedDateIndex and savedTimeIndex, then replayed once when the matching list arrives. The
 * current choice is tracked in selectedDayIndex and selectedHourIndex, where -1 means nothing is
 * chosen.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentReservationDateSelectionBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.ui.questions.adapter.ReservationDateQuestionItemAdapter
import com.pelravel.armutha.ui.questions.adapter.ResevationHourQuestionItemAdapter
import com.pelravel.armutha.ui.questions.vm.DateViewModel
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.DateSmartDecisionModel
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class ReservationDateSelectionFragment : Hilt_ReservationDateSelectionFragment() {

    @Inject lateinit var dataSaver: DataSaver

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val binding by viewBinding(FragmentReservationDateSelectionBinding::bind)
    private val questionsViewModel by activityViewModels<QuestionsViewModel>()
    private val dateViewModel by viewModels<DateViewModel>()
    /**
     * Both indices start at -1 for no selection, and selectDay puts selectedHourIndex back to -1
     * because each day gets a new hour list.
     */
    private var selectedDayIndex = -1
    private var selectedHourIndex = -1
    /**
     * Pending indices to replay; null means nothing is waiting, and each is set back to null once
     * it has been applied.
     */
    private var savedDateIndex: Int? = null
    private var savedTimeIndex: Int? = null
    private var controlServiceModel : ControlServiceModel? = null

    @Inject lateinit var sentinelHelper : SentinelHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the fragment's existing view when there is one, and only inflates the layout
        // otherwise.
        return view ?: inflater.inflate(R.layout.fragment_reservation_date_selection, container, false)
    }

    override fun onDetach() {
        // dispose() ends the container for good, so this happens only on detach; later additions
        // to a disposed CompositeDisposable are disposed at once.
        disposables.dispose()
        super.onDetach()
    }

    override fun onDestroyView() {
        // clear() drops the view-bound subscriptions but keeps the container usable for the next
        // onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firstOrNull gives null for an empty question list, so the label and description below
        // then fall back to null.
        controlServiceModel = questionsViewModel.currentQuestions.firstOrNull()
        setFragmentTag(controlServiceModel?.label)

        // Defaults to false when there is no activity or the extra is absent.
        val unavailableReason = activity?.intent?.getBooleanExtra("UNAVAILABLE_REASON_SELECTED",false) ?: false
        if(unavailableReason){
            setTitleAndSubtitle(getString(R.string.when_are_you_available) , getString(R.string.set_new_reservation_date))
        }else{
            setTitleAndSubtitle(controlServiceModel?.label , controlServiceModel?.description)
        }
        // The loader stays on until the day list arrives or errorData reports a failure.
        questionsViewModel.loaderSubject.onNext(true)
        dateViewModel.getDates(buildSmartDecisionModel())
        disposables.add(dateViewModel.availableDaysSubject.subscribe({
            //Choose Responsive/Available Days
            controlServiceModel?.values = listOf(dateViewModel.dateItem)
            questionsViewModel.loaderSubject.onNext(false)
            questionsViewModel.getCreditCard()
            // A list with no available day hides the picker and marks the question as not
            // available.
            if(it.any { it.isAvailable }){
                binding.dateContainer.setVisible(true)
                binding.questionDayItemRecycler.adapter = ReservationDateQuestionItemAdapter(it,object: CheckBoxWithQuestionView.OnItemSelectedListener{
                    override fun onItemSelected(position: Int) {
                        // Tapping the day that is already selected does nothing. For example, with
                        // day 2 selected, tapping 5 marks 5, unmarks 2, refreshes row 2, and then
                        // selectDay(5) refreshes row 5.
                        if(position != selectedDayIndex) {
                            it[position].selected = true
                            if (selectedDayIndex != -1) {
                                it[selectedDayIndex].selected = false
                                binding.questionDayItemRecycler.adapter!!.notifyItemChanged(selectedDayIndex)
                            }
                            selectDay(position)
                            // selectDay has already set selectedDayIndex to position, so this
                            // reads the tapped day.
                            trackDateSelection(it[selectedDayIndex].dayName)
                        }
                    }
                },dataSaver)
                // The saved day is replayed only if it is still available; otherwise
                // savedDateIndex stays set.
                if (savedDateIndex != null) {
                    val dateIndex = savedDateIndex!!
                    if (it[dateIndex].isAvailable) {
                        dateViewModel.setPreviousDateSelection(dateIndex)
                        selectDay(dateIndex)
                        binding.questionDayItemRecycler.scrollToPosition(dateIndex)
                        savedDateIndex = null
                    }
                }
            }
            else{
                showNoAvailableProfessionals()
                questionsViewModel.notAvailable()
            }

        }, {
            Timber.d(it)
        }))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.questionDayItemRecycler.layoutManager = linearLayoutManager
        (binding.questionDayItemRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.dateLeftArrow.setOnClickListener {
            // With the first fully visible item at 3, this scrolls to 2; at the start it scrolls
            // to 0.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                binding.questionDayItemRecycler.scrollToPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1)
            } else {
                binding.questionDayItemRecycler.scrollToPosition(0)
            }
        }
        binding.dateRightArrow.setOnClickListener {
            // With the last fully visible item at 4, this scrolls to 5.
            binding.questionDayItemRecycler.scrollToPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1)
        }
        // Each hours emission replaces the adapter, so the old hour selection is not carried over.
        disposables.add(dateViewModel.availableHoursSubject.subscribe({
            binding.questionHourItemRecycler.adapter = ResevationHourQuestionItemAdapter(it, object:CheckBoxWithQuestionView.OnItemSelectedListener{
                override fun onItemSelected(position: Int) {

                    if(position != selectedHourIndex) {
                        it[position].selected = true
                        if (selectedHourIndex != -1) {
                            it[selectedHourIndex].selected = false
                            binding.questionHourItemRecycler.adapter!!.notifyItemChanged(selectedHourIndex)
                        }
                        selectHour(position)
                        trackDateSelection(it[selectedHourIndex].hour)
                    }
                }
            },dataSaver)
            // The saved hour is applied without an availability check, and selectHour pairs it
            // with the current selectedDayIndex.
            if (savedTimeIndex != null) {
                dateViewModel.setPreviousHourSelection(savedTimeIndex!!)
                selectHour(savedTimeIndex!!)
                savedTimeIndex = null
            }
        }, {
            Timber.d(it)
        }))
        binding.questionHourItemRecycler.layoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
        (binding.questionHourItemRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Fills the pending indices that the day and hours subscribers above consume.
        restoreSavedSelection()

        // Each signal reloads the stored selection into the pending indices, so it is replayed
        // when the next list emission arrives.
        disposables.add(dateViewModel.updateSelectedHours.subscribe(
                {
                    restoreSavedSelection()
                },
                {
                    // errors are ignored
                }
        ))

        // Tied to the view lifecycle, so no error dialog is shown after the view is destroyed; the
        // loader is also turned off.
        dateViewModel.errorData.observe(viewLifecycleOwner){
            DialogHelper.showError(requireContext(), it.message ?: getString(R.string.default_error))
            questionsViewModel.loaderSubject.onNext(false)
        }
    }

    /**
     * Sends the day name or hour text as the tapped button's name, with the question label as the
     * screen.
     */
    private fun trackDateSelection(dateTime: String?) {
        sentinelHelper.trackButtonTap(
            screenName = controlServiceModel?.label, buttonName = dateTime, buttonType = getString(R.string.cob_action)
        )
    }

    /**
     * Replaces the title and subtitle with the no-professional message and shows the empty-state
     * image.
     */
    private fun showNoAvailableProfessionals() {
        binding.dateContainer.setVisible(false)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.no_avaliable_pro)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.text = getString(R.string.no_available_pro_try_again)
        binding.notAvailableImage.setVisible(true)
    }

    private fun setTitleAndSubtitle(titleText: String?, subtitleText: String?) {
        binding.questionTitleAndSubtitle.questionTitle.text = titleText
        // A null or empty subtitle hides the subtitle view instead of showing blank text.
        if(!subtitleText.isNullOrEmpty()) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = subtitleText
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }
    }

    private fun restoreSavedSelection() {
        //Check if there is pre-selected date,hour
        val currentDateOption = questionsViewModel.dateItem
        // Only copies indices when something was already selected, so a fresh screen leaves the
        // pending indices as they are.
        if (currentDateOption.selected != null) {
            savedDateIndex = currentDateOption.selectedDateIndex
            savedTimeIndex = currentDateOption.selectedTimeIndex
        }
    }

    /**
     * Refreshes the row, records the day, clears the hour, stores the day-only date in
     * QuestionsViewModel, then resets the date and asks for that day's hours, which later arrive
     * on availableHoursSubject.
     */
    private fun selectDay(position: Int) {
        binding.questionDayItemRecycler.adapter!!.notifyItemChanged(position)
        selectedDayIndex = position
        selectedHourIndex = -1
        questionsViewModel.setSelectedDay(dateViewModel.getSelectedDate(position))
        dateViewModel.resetDate()
        dateViewModel.getHours(position)
    }

    /**
     * Depends on selectedDayIndex, so it must run after selectDay; it stores both the day-and-hour
     * value and the full date model.
     */
    private fun selectHour(position: Int) {
        binding.questionHourItemRecycler.adapter!!.notifyItemChanged(position)
        selectedHourIndex = position
        questionsViewModel.setSelectedDay(dateViewModel.getSelectedDateAndHour(selectedDayIndex,position))
        questionsViewModel.setDateModel(dateViewModel.getDate(selectedDayIndex,selectedHourIndex))
    }

    /**
     * Copies job, price, location, service and user data into the request used for the
     * available-day lookup.
     */
    private fun buildSmartDecisionModel() : DateSmartDecisionModel {
        val location = questionsViewModel.selectedLocation
        return DateSmartDecisionModel().apply {
            duration = questionsViewModel.duration
            jobId = questionsViewModel.jobId
            estimatedPrice = questionsViewModel.priceToPass
            cityId = location?.cityId
            districtId = location?.districtId
            stateId = location?.stateId
            jobDetails = questionsViewModel.jobDetail
            serviceId = questionsViewModel.service.serviceId
            userId = dataSaver.getString("USER_ID")
            val calendarValues = questionsViewModel.getSmartCalendarValues()
            // Uses answersWithId when the calendar values are null or empty; otherwise it calls
            // getSmartCalendarValues a second time.
            serviceQuestions = if(calendarValues.isNullOrEmpty()) {
                questionsViewModel.answersWithId
            } else questionsViewModel.getSmartCalendarValues()
        }
    }

    companion object {
        fun newInstance() = ReservationDateSelectionFragment()
    }
}
