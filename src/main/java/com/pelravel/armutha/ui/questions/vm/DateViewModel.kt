/*
 * Loads the dates and hours that can be booked and turns them into day and hour models for the
 * screen. getDates fetches the dates, may preselect a default slot in the shared dateItem, then
 * publishes the day list on availableDaysSubject. When a day is picked, getHours publishes that
 * day's hours on availableHoursSubject. getDate then writes the chosen date and hour into
 * dateItem. getDates must have finished before the index-based methods run, because they read the
 * stored dates list and throw if it is still null.
 */
package com.pelravel.armutha.ui.questions.vm

import androidx.lifecycle.MutableLiveData

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.questions.model.ReservationDayModel
import com.pelravel.armutha.ui.questions.model.ReservationHourModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.CalendarRepository
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.QuotesRepository
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.DateSmartDecisionModel
import com.pelravel.data.service.models.DatesItem
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.JobQuoteDateViewModel
import com.pelravel.data.service.models.base.BaseResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class DateViewModel @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val dataSaver: DataSaver,
    private val quotesRepository: QuotesRepository,
    private val jobRepository: JobRepository
) : BaseViewModel() {

    /**
     * Holds the selection for the whole screen; while selected is null, getDates treats the screen
     * as having no earlier choice and applies the default slot.
     */
    var dateItem = ControlServiceValueOptionModel(id = -99, isDate = true)

    /**
     * Holds the raw response in the same order as availableDays, so one day index works for both
     * lists.
     */
    private var dates: List<DatesItem>? = null
    var availableDays: List<ReservationDayModel>? = null
    var availableHours: List<ReservationHourModel>? = null
    val availableDaysSubject = PublishSubject.create<List<ReservationDayModel>>()
    val availableHoursSubject = PublishSubject.create<List<ReservationHourModel>>()
    /**
     * Fires true each time getDates runs with no earlier selection, whether or not a default slot
     * matched.
     */
    val updateSelectedHours = PublishSubject.create<Boolean>()

    /**
     * Receives the error response when changeReservationDate fails.
     */
    var changeReservationErrorData = MutableLiveData<BaseResponse>()

    fun changeReservationDate(
        jobQuoteId: Int,
        jobQuoteDateViewModel: JobQuoteDateViewModel
    ): Completable {
        return quotesRepository.changeAppointmentDay(
            TokenHelper.getToken(dataSaver),
            jobQuoteId,
            jobQuoteDateViewModel
        ).compose(Transformers.applyCompletableSchedulers())
            .compose(Transformers.handleErrorCompletable(changeReservationErrorData))
    }

    val symbols = DateFormatSymbols(Locale("tr"))

    /**
     * Indexed by Calendar.DAY_OF_WEEK values (1 to 7), so getDates uses the calendar field
     * directly as the index.
     */
    val dayNames = symbols.shortWeekdays

    /**
     * Joins the day's short name with its formatted date; the index must be valid for both
     * availableDays and dates.
     */
    fun getSelectedDate(index: Int): String {

        return "${availableDays?.get(index)?.shortDayName} ${
            TimeUtils.convertFromWindowsTimeFormatWithoutZoneDayName(
                dates?.get(
                    index
                )?.availableDate!!
            )!!
        }"
    }

    /**
     * Appends the hour label, for example "<date> - 09:00".
     */
    fun getSelectedDateAndHour(selectedDayIndex: Int, index: Int): String {
        return "${getSelectedDate(selectedDayIndex)} - ${availableHours?.get(index)?.hour}"
    }

    /**
     * Clears only the text fields; the indices and the selected flag stay as they were.
     */
    fun resetDate() {
        dateItem.selectedDate = ""
        dateItem.selectedTime = ""
    }

    /**
     * Sets one flag and clears none, so the caller has to reset any other selected day.
     */
    fun setPreviousDateSelection(selectedDateIndex: Int) {
        availableDays?.get(selectedDateIndex)?.selected = true
    }

    fun setPreviousHourSelection(selectedTimeIndex: Int) {
        availableHours?.get(selectedTimeIndex)?.selected = true
    }

    /**
     * Changes the shared dateItem and returns that same object rather than a copy.
     */
    fun getDate(
        selectedDayIndex: Int,
        selectedHourIndex: Int
    ): ControlServiceValueOptionModel {
        dateItem.selectedDate =
            TimeUtils.convertFromWindowsTimeFormatWithoutZoneDay(dates?.get(selectedDayIndex)?.availableDate!!)
        dateItem.selectedTime = availableHours?.get(selectedHourIndex)?.hour
        dateItem.selectedDateIndex = selectedDayIndex
        dateItem.selectedTimeIndex = selectedHourIndex

        return dateItem
    }

    fun getDates(dateSmartDecisionModel: DateSmartDecisionModel) {


        add(calendarRepository.getAvailableDates(dateSmartDecisionModel)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(errorData))
            .map {

                // Without a previous selection, preselect the first hour of the default date
                if (dateItem.selected == null) {

                    // Looks for the date equal to the default date, then for the hour equal to the
                    // default's first hour, and stores both indices.
                    it.dates?.forEachIndexed { index, item ->

                        if (it.defaultDate?.availableDate.equals(item?.availableDate)) {

                            item?.availableHours?.forEachIndexed { indexHour, hour ->

                                if (it.defaultDate?.availableHours?.first() == hour) {
                                    dateItem.selectedDateIndex = index
                                    dateItem.selectedTimeIndex = indexHour
                                    dateItem.selected = true
                                }
                            }
                        }
                    }
                    updateSelectedHours.onNext(true)
                }

                // Runs before subscribe, so the preselection is already stored when the day list
                // is published.
                return@map it.dates!!
            }
            .subscribe({
                dates = it

                // Builds one day model per date, keeping the order; the last argument is true only
                // when that date has at least one hour.
                availableDays = it?.map { item ->
                    val convertDate =
                        TimeUtils.convertFromWindowsTimeFormatWithoutZoneDate(item?.availableDate!!)

                    val cal = Calendar.getInstance()
                    cal.time = convertDate

                    return@map ReservationDayModel(
                        TimeUtils.getOnlyDay(convertDate!!)!!,
                        dayNames[cal.get(Calendar.DAY_OF_WEEK)], false,
                        item.availableHours?.isNotEmpty()!!
                    )
                }!!

                availableDaysSubject.onNext(availableDays!!)

            }, { throwable ->
                Timber.d(throwable)
            })
        )
    }


    /**
     * Flattens the job list into single jobs and keeps only those with the given jobId; nothing is
     * emitted if none match.
     */
    fun getJobs(jobId: Int): Observable<JobDetails> {
        return jobRepository
            .getJobs(TokenHelper.getToken(dataSaver), true)
            .compose(Transformers.handleError(errorData))
            .concatMap { jobList ->
                Observable.fromIterable(
                    jobList
                )
            }
            .filter { it.jobId == jobId }
    }

    /**
     * For example, a day with hours [9, 14] publishes "09:00" and "14:00", both unselected.
     */
    fun getHours(index: Int) {
        availableHours = dates?.get(index)?.availableHours!!.toHourModels()
        availableHoursSubject.onNext(availableHours!!)
    }

    // Formats each hour as "HH:00"
    private fun List<Int>.toHourModels(): List<ReservationHourModel> {
        return this.map {
            ReservationHourModel(
                "${if (it < 10) "0$it" else it}:00",
                false
            )
        }
    }

}
