/*
 * Location lookups over Retrofit: countries and languages need no token, while country config, the
 * nested area levels and the coordinate and zip code searches take the caller's Authorization
 * header. Area levels chain downward: a level 1 id lists its level 2 areas, a level 2 id lists its
 * level 3 areas, and a level 3 id gives its zip code. getAreaLevels and getAreaLevelsWithZipCode
 * go the other way, from a point or a zip code to all levels at once.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.AllAreaLevelsResponse
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.CountryConfigResponse
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LanguageResponse
import com.pelravel.data.service.models.ZipCodeResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationApi {

    /**
     * activeOnly is sent as the text true or false in the active_only query.
     */
    @GET("countries")
    fun getCountries(@Query("active_only") activeOnly: Boolean): Observable<List<CountryResponse>>

    @GET("languages")
    fun getLanguages(): Observable<List<LanguageResponse>>

    @GET("country-config")
    fun getCountryConfig(
        @Query("configuration_type") configurationType: Int,
        @Header("Authorization") authorization: String
    ): Observable<CountryConfigResponse>

    @GET("area-level1")
    fun getAreaLevel1(@Header("Authorization") authorization: String): Observable<List<AreaLevel1Response>>

    @GET("area-level1/{areaLevel1Id}/area-level2")
    fun getAreaLevel2(
        @Path("areaLevel1Id") areaLevel1Id: Int,
        @Header("Authorization") authorization: String
    ): Observable<List<AreaLevel2Response>>

    @GET("area-level2/{areaLevel2Id}/area-level3")
    fun getAreaLevel3(
        @Path("areaLevel2Id") areaLevel2Id: Int,
        @Header("Authorization") authorization: String
    ): Observable<List<AreaLevel3Response>>

    @GET("area-levels")
    fun getAreaLevels(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Header("Authorization") authorization: String
    ): Observable<List<AllAreaLevelsResponse>>

    /**
     * The zip code goes into the path as a String, so Retrofit URL-encodes it.
     */
    @GET("area-levels/zip-code/{zipCode}")
    fun getAreaLevelsWithZipCode(
        @Path("zipCode") zipCode: String,
        @Header("Authorization") authorization: String
    ): Observable<List<AllAreaLevelsResponse>>

    @GET("area-level3/{areaLevel3Id}/zip-code")
    fun getZipCode(
        @Path("areaLevel3Id") areaLevel3Id: Int,
        @Header("Authorization") authorization: String
    ): Observable<ZipCodeResponse>
}
