/*
 * Exposes two network calls to the splash screen as Observables: a guest token request against the
 * identity URL stored in DataSaver, and a user detail request using the token TokenHelper reads
 * from the same DataSaver. Both streams get Transformers.applySchedulers first and then
 * handleError with the errorData inherited from BaseViewModel.
 */
package com.pelravel.armutha.ui.splash.vm

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.AuthRepository
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.TokenResponse
import com.pelravel.data.service.models.usermodel.User
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject

@HiltViewModel
class SplashActivityViewModel @Inject constructor(
    var locationRepository: LocationRepository,
    var dataSaver: DataSaver,
    var authRepository: AuthRepository,
    var usersRepository: UsersRepository
) : BaseViewModel(){

    fun getGuestToken(): Observable<TokenResponse> {
        // The URL is built on each call, so a changed IDENTITY_URL applies to the next request.
        return authRepository.getGuestToken(dataSaver.getString("IDENTITY_URL") + "/oauth/token")
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(errorData))
    }

    fun getUserDetail(): Observable<User> {
        return usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(errorData))
    }
}
