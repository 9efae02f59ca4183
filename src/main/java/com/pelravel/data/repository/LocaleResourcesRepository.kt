/*
 * Contract for localized resource lookups in three ways: by country and resource id, by resource
 * name with a language code and domain URL, or by resource name and country as a list of value
 * options.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.LocaleResourcesResponse
import io.reactivex.Observable

interface LocaleResourcesRepository {

    fun getResourceString(countryId: Int, resourceId: String, authorization: String): Observable<LocaleResourcesResponse>

    fun getResourceValue(
        resourceName: String,
        authorization: String,
        languageCode: String,
        domainUrl: String
    ): Observable<LocaleResourcesResponse>

    fun getResourceValueByCountry(
        resourceName: String,
        countryId: Int,
        authorization: String
    ): Observable<List<ControlServiceValueOptionModel>>
}
