/*
 * Implements BrowseAndContactRepository by passing each method's arguments, in the same order, to
 * the injected BrowseAndContactApi and adding a subscribeOn/observeOn pair to the Observable it
 * returns. The class adds no caching, mapping or error handling, so API errors reach subscribers
 * unchanged. Because subscribeOn is applied here, close to the source, a later subscribeOn added
 * by a caller does not change where the request runs.
 */
package com.pelravel.browseandcontactapi.repository

import com.pelravel.browseandcontactapi.apis.BrowseAndContactApi
import com.pelravel.browseandcontactapi.models.ContactDetailResponse
import com.pelravel.browseandcontactapi.models.FilterQuestionResponse
import com.pelravel.browseandcontactapi.models.ProFilterListRequest
import com.pelravel.browseandcontactapi.models.ProFilterListResponseItem
import com.pelravel.browseandcontactapi.models.ProProfileResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Every call runs on the IO scheduler and delivers on the Android main thread, so subscribers may
 * touch views directly.
 */
class BrowseAndContactRepositoryImpl @Inject constructor(
    private val browseAndContactApi: BrowseAndContactApi
) : BrowseAndContactRepository {

    override fun getFilterQuestions(
        serviceId: Int,
        token: String
    ): Observable<List<FilterQuestionResponse>> = browseAndContactApi
        .getFilterQuestions(serviceId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun postProFilter(
        proFilterListRequest: ProFilterListRequest,
        serviceId: Int,
        token: String
    ): Observable<List<ProFilterListResponseItem>> = browseAndContactApi
        .postProFilter(proFilterListRequest, serviceId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun getProProfile(profileId: Int): Observable<ProProfileResponse> = browseAndContactApi
        .getProProfile(profileId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The result is a MutableList, as the interface declares, so subscribers may change the
     * delivered list.
     */
    override fun getContactDetail(jobId: Int): Observable<MutableList<ContactDetailResponse>> =
        browseAndContactApi.getContactDetail(jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
