/*
 * View model for editing a profile. It reads the auth token and country id from DataSaver and
 * calls the location, locale-resource and user repositories. getConsentLink subscribes itself,
 * hands the disposable to add and publishes the result into consentLinkLiveData. The other three
 * methods return streams with schedulers and error handling already composed, leaving subscription
 * and disposal to the caller. All four route errors through Transformers into showErrorData.
 */
package com.pelravel.armutha.ui.userprofile.vm

import androidx.lifecycle.MutableLiveData

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LocaleResourcesRepository
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LocaleResourcesResponse
import com.pelravel.data.service.models.UpdateAddressRequest
import com.pelravel.data.service.models.UpdateUserRequest
import com.pelravel.data.service.models.UpdateUserResponse
import com.pelravel.data.service.models.base.BaseResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class ProfileInfoViewModel @Inject constructor(
  val usersRepository: UsersRepository,
  val dataSaver: DataSaver,
  private val locationRepository: LocationRepository,
  private val localeResourcesRepository: LocaleResourcesRepository
) :
  BaseViewModel() {
  /**
   * Shared error sink: every call in this class passes it to the error transformer, so one
   * observer sees failures from all of them.
   */
  var showErrorData: MutableLiveData<BaseResponse> = MutableLiveData()
  /**
   * Resource key that getConsentLink requests for the stored country.
   */
  private val contactTextKey = "PromotionalContactText"
  var consentLinkLiveData: MutableLiveData<LocaleResourcesResponse> = MutableLiveData()


  fun getConsentLink() {
    // The COUNTRY_ID value must be an integer string, because toInt throws NumberFormatException
    // on anything else.
    val disposable = localeResourcesRepository.getResourceString(
      dataSaver.getString("COUNTRY_ID").toInt(),
      contactTextKey,
      TokenHelper.getToken(dataSaver)
    ).compose(Transformers.applySchedulers())
      .compose(Transformers.handleError(showErrorData))
      .subscribe({ consentLinkResponse ->
        consentLinkLiveData.value = consentLinkResponse
      }) { throwable ->
        Timber.d(throwable)
      }
    add(disposable)
  }


  fun getCountryCodes(activeCountriesOnly: Boolean): Observable<List<CountryResponse>> {
    return locationRepository.getCountries(activeCountriesOnly)
      .compose(Transformers.applySchedulers())
      .compose(Transformers.handleError(showErrorData))
  }

  /**
   * Completable has no items, so it needs the Completable variants of the scheduler and error
   * transformers rather than the Observable ones.
   */
  fun updateAddress(updateAddressRequest: UpdateAddressRequest): Completable {
    return usersRepository.updateAddress(
      TokenHelper.getToken(dataSaver),
      updateAddressRequest
    ).compose(Transformers.applyCompletableSchedulers())
      .compose(Transformers.handleErrorCompletable(showErrorData))

  }

  fun updateUser(updateUserRequest: UpdateUserRequest): Observable<UpdateUserResponse> {
    return usersRepository.updateUser(
      TokenHelper.getToken(dataSaver),
      updateUserRequest
    ).compose(Transformers.applySchedulers())
      .compose(Transformers.handleError(showErrorData))
  }
}
