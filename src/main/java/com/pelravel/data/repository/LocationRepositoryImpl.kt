/*
 * Implements LocationRepository as a pass-through. Each method forwards its arguments in the same
 * order to the injected LocationApi and wraps the result with io(), so subscription happens on the
 * RxJava IO scheduler and emissions are observed on the Android main thread. No caching, mapping
 * or validation happens in this class.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.LocationApi
import com.pelravel.data.service.models.AllAreaLevelsResponse
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.CountryConfigResponse
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LanguageResponse
import com.pelravel.data.service.models.ZipCodeResponse
import io.reactivex.Observable
import javax.inject.Inject

class LocationRepositoryImpl @Inject constructor(private val locationApi: LocationApi) : LocationRepository {

    /**
     * activeOnly goes to the API as is; no filtering of inactive countries is done here.
     */
    override fun getCountries(activeOnly: Boolean): Observable<List<CountryResponse>> =
        locationApi.getCountries(activeOnly).io()

    override fun getLanguages(): Observable<List<LanguageResponse>> = locationApi.getLanguages().io()

    override fun getCountryConfig(configurationType: Int, authorization: String): Observable<CountryConfigResponse> =
        locationApi.getCountryConfig(configurationType, authorization).io()

    override fun getAreaLevel1(authorization: String): Observable<List<AreaLevel1Response>> =
        locationApi.getAreaLevel1(authorization).io()

    override fun getAreaLevel2(areaLevel1Id: Int, authorization: String): Observable<List<AreaLevel2Response>> =
        locationApi.getAreaLevel2(areaLevel1Id, authorization).io()

    override fun getAreaLevel3(areaLevel2Id: Int, authorization: String): Observable<List<AreaLevel3Response>> =
        locationApi.getAreaLevel3(areaLevel2Id, authorization).io()

    /**
     * Latitude and longitude are passed unchanged with no range check, so out-of-range coordinates
     * reach LocationApi.
     */
    override fun getAreaLevels(
        latitude: Double,
        longitude: Double,
        authorization: String
    ): Observable<List<AllAreaLevelsResponse>> = locationApi.getAreaLevels(latitude, longitude, authorization).io()

    /**
     * zipCode is forwarded exactly as given, including an empty string, and the result is a list,
     * so several area matches can be returned.
     */
    override fun getAreaLevelsWithZipCode(zipCode: String, authorization: String): Observable<List<AllAreaLevelsResponse>> =
        locationApi.getAreaLevelsWithZipCode(zipCode, authorization).io()

    override fun getZipCode(areaLevel3Id: Int, authorization: String): Observable<ZipCodeResponse> =
        locationApi.getZipCode(areaLevel3Id, authorization).io()
}
