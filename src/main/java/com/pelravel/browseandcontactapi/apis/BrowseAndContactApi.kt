/*
 * A Retrofit interface whose methods each return an RxJava Observable of the parsed body. Both
 * filter calls take serviceId as a path part and send the token as the Authorization header.
 * getFilterQuestions supplies the questions, and postProFilter posts the area and the answers to
 * get the matching pros.
 */
package com.pelravel.browseandcontactapi.apis

import com.pelravel.browseandcontactapi.models.ContactDetailResponse
import com.pelravel.browseandcontactapi.models.FilterQuestionResponse
import com.pelravel.browseandcontactapi.models.ProFilterListRequest
import com.pelravel.browseandcontactapi.models.ProFilterListResponseItem
import com.pelravel.browseandcontactapi.models.ProProfileResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Browsing a service's pros and contacting one directly.
 */
interface BrowseAndContactApi {

    @GET("services/{serviceId}/filter-questions")
    fun getFilterQuestions(
        @Path("serviceId") serviceId: Int,
        @Header("Authorization") token: String
    ): Observable<List<FilterQuestionResponse>>

    @POST("services/{serviceId}/pros")
    fun postProFilter(
        @Body proFilterListRequest: ProFilterListRequest,
        @Path("serviceId") serviceId: Int,
        @Header("Authorization") token: String
    ): Observable<List<ProFilterListResponseItem>>

    /**
     * The profile and contact calls take no Authorization header parameter.
     */
    @GET("profiles/{profileId}")
    fun getProProfile(@Path("profileId") profileId: Int): Observable<ProProfileResponse>

    /**
     * Returns every contact for the job, as a list keyed by jobId in the path.
     */
    @GET("jobs/{jobId}/contacts")
    fun getContactDetail(@Path("jobId") jobId: Int): Observable<MutableList<ContactDetailResponse>>
}
