/*
 * Repository over the service API that mostly returns the API's RxJava streams unchanged for
 * callers to schedule. The exceptions are serviceDetailGet, which wraps a suspending call in a
 * Flow of Resource with loading markers on the injected IO dispatcher, and serviceItemGet, which
 * sets threads and narrows a list to one item.
 */
package com.pelravel.data.repository

import com.pelravel.data.dispatchers.qualifiers.IODispatcher
import com.pelravel.data.service.interfaces.ServiceMasterApi
import com.pelravel.data.service.models.RelatedServicesResponse
import com.pelravel.data.service.models.ServiceDetailsResponse
import com.pelravel.data.service.models.ServiceItem
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.data.utils.handleErrors
import com.pelravel.data.utils.Resource
import com.pelravel.data.utils.filterResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ServiceMasterRepositoryImpl @Inject constructor(
    private val serviceMasterApi: ServiceMasterApi,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : ServiceMasterRepository {
    /**
     * No schedulers are applied, so the subscriber decides which threads the request and its
     * results use.
     */
    override fun relatedServicesGet(token: String, updateDate: String, serviceId: Int): Observable<List<RelatedServicesResponse>> {
        return serviceMasterApi.relatedServicesGet(token, updateDate, serviceId)
    }

    /**
     * Collectors see Loading(true), then the filtered response, then Loading(false); handleErrors
     * sits after onCompletion, so it covers failures from the request and from both loading
     * emissions.
     */
    override fun serviceDetailGet(serviceId: Int, updateDate: String): Flow<Resource<ServiceDetailsResponse>> = flow<Resource<ServiceDetailsResponse>> {
        // Runs again on every collection, since the flow is cold; flowOn puts this call, onStart
        // and onCompletion on ioDispatcher.
        val data = serviceMasterApi.serviceDetailGet(serviceId, updateDate)
        emit(filterResponse(data))
    }.onStart {
        emit(Resource.Loading(true))
    }.onCompletion {
        emit(Resource.Loading(false))
    }.handleErrors().flowOn(ioDispatcher)

    override fun serviceItemGet(serviceId: Int, authorization: String, updateDate: String): Observable<ServiceItem> {
        // The request runs on the IO scheduler and the map runs on the main thread; an empty list
        // makes serviceItems[0] throw, which RxJava passes downstream as onError.
        return serviceMasterApi.serviceItemGet(serviceId, authorization, updateDate)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { serviceItems: List<ServiceItem> -> serviceItems[0] }

    }

    override fun servicesRowsGet(token: String, updateDate: String, appTypeId: String, serviceTypeRowId: String, userId: String, serviceId: String?): Observable<List<ServiceRowItem>> {
        return serviceMasterApi.servicesRowsGet(token, updateDate, appTypeId, serviceTypeRowId, userId, serviceId)
    }

    override fun suggestedServicesGet(token: String, updateDate: String, appTypeId: String, serviceTypeRowId: String, userId: String, variantId: String?): Observable<List<ServiceRowItem>> {
        return serviceMasterApi.suggestedServicesGet(token, updateDate, appTypeId, serviceTypeRowId, userId, variantId)
    }
}
