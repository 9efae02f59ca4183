/*
 * Declares the browse-and-contact calls: filter questions and filtered pro lists for a service,
 * one pro's profile, and contact details for a job, each returned as an RxJava Observable.
 */
package com.pelravel.browseandcontactapi.repository

import com.pelravel.browseandcontactapi.models.ContactDetailResponse
import com.pelravel.browseandcontactapi.models.FilterQuestionResponse
import com.pelravel.browseandcontactapi.models.ProFilterListRequest
import com.pelravel.browseandcontactapi.models.ProFilterListResponseItem
import com.pelravel.browseandcontactapi.models.ProProfileResponse
import io.reactivex.Observable

interface BrowseAndContactRepository {

    fun getFilterQuestions(serviceId: Int, token: String): Observable<List<FilterQuestionResponse>>

    fun postProFilter(
        proFilterListRequest: ProFilterListRequest,
        serviceId: Int,
        token: String
    ): Observable<List<ProFilterListResponseItem>>

    /**
     * Takes only the profile id and no token, unlike the two service-scoped calls above.
     */
    fun getProProfile(profileId: Int): Observable<ProProfileResponse>

    fun getContactDetail(jobId: Int): Observable<MutableList<ContactDetailResponse>>
}
