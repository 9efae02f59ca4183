/*
 * Sends an old/new password pair together with the stored token to the user repository. It returns
 * a Completable with schedulers applied and errors routed into the errorData inherited from
 * BaseViewModel.
 */
package com.pelravel.armutha.ui.userprofile.vm

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.CreatePasswordRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Completable

import javax.inject.Inject

@HiltViewModel
class UpdatePasswordViewModel @Inject constructor(
  val usersRepository: UsersRepository,
  val dataSaver: DataSaver
) :
  BaseViewModel() {
  fun updatePassword(oldPassword: String, newPassword: String): Completable {

    // Both passwords are trimmed, so leading or trailing spaces are stripped before they are sent.
    return usersRepository.createPassword(
      CreatePasswordRequest(oldPassword.trim(), newPassword.trim()),
      TokenHelper.getToken(dataSaver)
    )
      .compose(Transformers.applyCompletableSchedulers())
      .compose(Transformers.handleErrorCompletable(errorData))
  }
}
