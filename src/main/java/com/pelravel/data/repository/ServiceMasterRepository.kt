/*
 * Contract for service catalog data: related services, service details, a single service item, and
 * rows of services or suggested services. Most calls return RxJava Observables, but
 * serviceDetailGet returns a coroutine Flow of Resource. Every call takes an updateDate string.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.RelatedServicesResponse
import com.pelravel.data.service.models.ServiceDetailsResponse
import com.pelravel.data.service.models.ServiceItem
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.data.utils.Resource
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface ServiceMasterRepository {

    fun relatedServicesGet(token: String, updateDate: String, serviceId: Int): Observable<List<RelatedServicesResponse>>

    fun serviceDetailGet(serviceId: Int, updateDate: String): Flow<Resource<ServiceDetailsResponse>>

    fun serviceItemGet(serviceId: Int, authorization: String, updateDate: String): Observable<ServiceItem>

    /**
     * The two row calls share a signature except for the last nullable parameter, which is a
     * service id here and a variant id in suggestedServicesGet.
     */
    fun servicesRowsGet(
        token: String,
        updateDate: String,
        appTypeId: String,
        serviceTypeRowId: String,
        userId: String,
        serviceId: String?
    ): Observable<List<ServiceRowItem>>

    fun suggestedServicesGet(
        token: String,
        updateDate: String,
        appTypeId: String,
        serviceTypeRowId: String,
        userId: String,
        variantId: String?
    ): Observable<List<ServiceRowItem>>
}
