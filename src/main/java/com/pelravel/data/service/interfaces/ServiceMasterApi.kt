/*
 * Reads the service catalogue: related services, one service's detail or item, and rows of
 * services for listing. Every call sends an update_date query value. All but serviceDetailGet take
 * the Authorization header as a parameter. serviceDetailGet is also a suspend call returning the
 * raw Response, while the rest are RxJava Observables.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.RelatedServicesResponse
import com.pelravel.data.service.models.ServiceDetailsResponse
import com.pelravel.data.service.models.ServiceItem
import com.pelravel.data.service.models.ServiceRowItem
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceMasterApi {

    @GET("services/{serviceId}/related")
    fun relatedServicesGet(
        @Header("Authorization") token: String,
        @Query("update_date") updateDate: String,
        @Path("serviceId") serviceId: Int
    ): Observable<List<RelatedServicesResponse>>

    /**
     * No token parameter: HeaderInterceptor adds the stored one.
     */
    @GET("services/{serviceId}/detail")
    suspend fun serviceDetailGet(
        @Path("serviceId") serviceId: Int,
        @Query("update_date") updateDate: String
    ): Response<ServiceDetailsResponse>

    /**
     * The service comes back as a one-element list.
     */
    @GET("services/{serviceId}")
    fun serviceItemGet(
        @Path("serviceId") serviceId: Int,
        @Header("Authorization") authorization: String,
        @Query("update_date") updateDate: String
    ): Observable<List<ServiceItem>>

    /**
     * The ids and the app type are sent as Strings. serviceId is nullable, and Retrofit leaves a
     * null query value out of the URL, so passing null sends no service_id at all.
     */
    @GET("service-rows")
    fun servicesRowsGet(
        @Header("Authorization") token: String,
        @Query("update_date") updateDate: String,
        @Query("app_type_id") appTypeId: String,
        @Query("service_type_row_id") serviceTypeRowId: String,
        @Query("user_id") userId: String,
        @Query("service_id") serviceId: String?
    ): Observable<List<ServiceRowItem>>

    /**
     * Same query set as servicesRowsGet except that variant_id replaces service_id; a null
     * variantId is likewise left out of the URL.
     */
    @GET("service-rows/suggested")
    fun suggestedServicesGet(
        @Header("Authorization") token: String,
        @Query("update_date") updateDate: String,
        @Query("app_type_id") appTypeId: String,
        @Query("service_type_row_id") serviceTypeRowId: String,
        @Query("user_id") userId: String,
        @Query("variant_id") variantId: String?
    ): Observable<List<ServiceRowItem>>
}
