/*
 * Declares the single call that fetches a job's available calendar dates for a
 * DateSmartDecisionModel.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.CalendarDates
import com.pelravel.data.service.models.DateSmartDecisionModel
import io.reactivex.Observable

interface CalendarRepository {

    fun getAvailableDates(dateSmartDecisionModel: DateSmartDecisionModel): Observable<CalendarDates>
}
