package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.CalendarApi
import com.pelravel.data.service.models.CalendarDates
import com.pelravel.data.service.models.DateSmartDecisionModel
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * Asks the smart calendar, whose full endpoint is CALENDAR_URL, for the dates a job can take.
 */
class CalendarRepositoryImpl @Inject constructor(
    private val calendarApi: CalendarApi,
    @Named("CALENDAR_URL") private val calendarUrl: String
) : CalendarRepository {

    override fun getAvailableDates(dateSmartDecisionModel: DateSmartDecisionModel): Observable<CalendarDates> =
        calendarApi.getAvailableDates(calendarUrl, dateSmartDecisionModel).io()
}
