/*
 * Resolves coordinates to an address and exposes it through a LiveData. getAddress sends the
 * stored token and the coordinates to the geocoding repository. Failures go to the base class's
 * errorData through the handleError transformer, and the subscription is handed to add so the base
 * view model holds it.
 */
package com.pelravel.armutha.ui.quote.vm

import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.GeoCodingRepository
import com.pelravel.data.service.models.GeoCodingItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ShareLocationViewModel @Inject constructor(
    private val geoCodingRepository: GeoCodingRepository,
    private val dataSaver: DataSaver,
) : BaseViewModel() {

    private val formattedAddress = MutableLiveData<GeoCodingItem>()
    /**
     * Returns the mutable instance itself, so callers can write to it as well as observe it.
     */
    fun getFormattedAddressLiveData(): MutableLiveData<GeoCodingItem> {
        return formattedAddress
    }

    /**
     * Looks up the address of the given coordinates and posts the first result.
     */
    fun getAddress(latitude: Double, longitude: Double) {
        val d: Disposable =
            geoCodingRepository.getAddress(TokenHelper.getToken(dataSaver), latitude, longitude)
                .compose(Transformers.handleError(errorData)).subscribe(
                    {
                        // An absent or empty results list posts null, and observers receive that
                        // null.
                        formattedAddress.value = it.results?.firstOrNull()
                    }, {
                        Timber.d(it)
                    }
                )
        add(d)
    }
}
