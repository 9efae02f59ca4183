package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.CalendarDates
import com.pelravel.data.service.models.DateSmartDecisionModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The smart calendar; its URL (CALENDAR_URL) is a full endpoint.
 */
interface CalendarApi {

    @POST
    fun getAvailableDates(
        @Url url: String,
        @Body body: DateSmartDecisionModel
    ): Observable<CalendarDates>
}
