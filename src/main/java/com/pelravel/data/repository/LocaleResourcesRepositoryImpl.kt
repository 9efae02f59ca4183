/*
 * Passes locale resource requests through to LocaleResourcesApi and returns its Observables. Only
 * getResourceValue changes the result, by putting the caller's domain URL in front of the returned
 * value.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.LocaleResourcesApi
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.LocaleResourcesResponse
import io.reactivex.Observable
import javax.inject.Inject

class LocaleResourcesRepositoryImpl @Inject constructor(private val localeResourcesApi: LocaleResourcesApi) :
    LocaleResourcesRepository {

    /**
     * Parameter order differs from the API call, which takes resourceId before countryId, so the
     * arguments are swapped on the way through.
     */
    override fun getResourceString(
        countryId: Int,
        resourceId: String,
        authorization: String
    ): Observable<LocaleResourcesResponse> =
        localeResourcesApi.getResourceString(resourceId, countryId, authorization)

    /**
     * domainUrl is not sent to the API; it is used only after the response arrives.
     */
    override fun getResourceValue(
        resourceName: String,
        authorization: String,
        languageCode: String,
        domainUrl: String
    ): Observable<LocaleResourcesResponse> =
        localeResourcesApi.getResourceValue(resourceName, languageCode, authorization)
            .map { prefixValueWithDomain(domainUrl, it) }

    override fun getResourceValueByCountry(
        resourceName: String,
        countryId: Int,
        authorization: String
    ): Observable<List<ControlServiceValueOptionModel>> =
        localeResourcesApi.getResourceValueByCountry(resourceName, countryId, authorization)

    companion object {
        private fun prefixValueWithDomain(
            domainUrl: String,
            response: LocaleResourcesResponse
        ): LocaleResourcesResponse {
            // Plain concatenation with no separator added, so domain "abc" and value "/img.png"
            // give "abc/img.png". The same response object is changed in place and returned.
            response.value = domainUrl + response.value
            return response
        }
    }
}
