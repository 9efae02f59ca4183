/*
 * Exposes three network streams for the country selection screen: countries, optionally limited to
 * active ones, the available languages, and a guest token. Each stream comes from a repository and
 * goes through Transformers.applySchedulers() before it is returned, so callers only subscribe. No
 * state is kept between calls.
 */
package com.pelravel.armutha.ui.countryselection.vm

import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.AuthRepository
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LanguageResponse
import com.pelravel.data.service.models.TokenResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject

@HiltViewModel
class CountrySelectionActivityViewModel @Inject constructor(
    var locationRepository: LocationRepository,
    var dataSaver: DataSaver,
    var authRepository: AuthRepository
) : BaseViewModel() {

    fun getCountries(activeCountriesOnly: Boolean): Observable<List<CountryResponse>> = locationRepository
        .getCountries(activeCountriesOnly)
        .compose(Transformers.applySchedulers())

    /**
     * The token endpoint is the saved "IDENTITY_URL" string with "/oauth/token" appended, so that
     * value must already be stored in dataSaver.
     */
    fun getGuestToken(): Observable<TokenResponse> = authRepository
        .getGuestToken(dataSaver.getString("IDENTITY_URL") + "/oauth/token")
        .compose(Transformers.applySchedulers())

    fun getLanguages(): Observable<List<LanguageResponse>> = locationRepository
        .getLanguages()
        .compose(Transformers.applySchedulers())

}
