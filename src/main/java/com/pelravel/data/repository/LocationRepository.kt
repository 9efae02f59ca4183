/*
 * Contract for location reference data: countries, languages, country configuration, a three-level
 * area hierarchy, area lookup by coordinates or zip code, and the zip code of a level-3 area. Only
 * getCountries and getLanguages take no authorization value.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.AllAreaLevelsResponse
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.CountryConfigResponse
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LanguageResponse
import com.pelravel.data.service.models.ZipCodeResponse
import io.reactivex.Observable

interface LocationRepository {

    fun getCountries(activeOnly: Boolean): Observable<List<CountryResponse>>

    fun getLanguages(): Observable<List<LanguageResponse>>

    fun getCountryConfig(configurationType: Int, authorization: String): Observable<CountryConfigResponse>

    fun getAreaLevel1(authorization: String): Observable<List<AreaLevel1Response>>

    /**
     * Takes the id of a level-1 area, so a caller walks the hierarchy from getAreaLevel1 down
     * through getAreaLevel2 and then getAreaLevel3.
     */
    fun getAreaLevel2(areaLevel1Id: Int, authorization: String): Observable<List<AreaLevel2Response>>

    fun getAreaLevel3(areaLevel2Id: Int, authorization: String): Observable<List<AreaLevel3Response>>

    fun getAreaLevels(latitude: Double, longitude: Double, authorization: String): Observable<List<AllAreaLevelsResponse>>

    fun getAreaLevelsWithZipCode(zipCode: String, authorization: String): Observable<List<AllAreaLevelsResponse>>

    fun getZipCode(areaLevel3Id: Int, authorization: String): Observable<ZipCodeResponse>
}
