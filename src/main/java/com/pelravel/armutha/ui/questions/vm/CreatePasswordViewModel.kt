/*
 * Validates a new password, sends it to the users repository as a create-password request with the
 * saved token, and reports progress through subjects. prepareUserJson drives the flow: it turns
 * the loader on, then either signals a validation error or subscribes to the repository call. The
 * success and error handlers each switch the loader off before pushing true or false to the update
 * subject, so observers see loading end before the result.
 */
package com.pelravel.armutha.ui.questions.vm

import android.annotation.SuppressLint
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.CreatePasswordRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.json.JSONException
import timber.log.Timber

@HiltViewModel
class CreatePasswordViewModel @Inject constructor(private val usersRepository: UsersRepository,
                                                  private val dataSaver: DataSaver
) : BaseViewModel() {

    /**
     * Each of these BehaviorSubjects replays its latest value, so a subscriber that arrives late
     * still receives the last state.
     */
    var showErrorSnack: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var loaderSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var userPasswordUpdatedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    lateinit var createPasswordRequest: CreatePasswordRequest

    private fun onPasswordUpdateSuccess(model: CreatePasswordViewModel) {
        model.loaderSubject.onNext(false)
        model.userPasswordUpdatedSubject.onNext(true)
        return
    }

    // Ignores leading and trailing spaces and control characters when checking the length
    fun isPasswordValid(password: String): Boolean{
        // Needs at least six characters after trimming: for example "  abc12 " becomes "abc12",
        // which has length 5, so the result is false.
        return password.trim { it <= ' ' }.length > 5
    }

    private fun onPasswordUpdateError(e: Throwable) {
        Timber.d(e)
        loaderSubject.onNext(false)
        userPasswordUpdatedSubject.onNext(false)
    }

    @SuppressLint("CheckResult")
    fun prepareUserJson(password: String) {
        // The loader is turned on before validation, and the invalid branch below turns it off
        // again.
        loaderSubject.onNext(true)
        if (isPasswordValid(password)){
            try {
                createPasswordRequest = CreatePasswordRequest("", password.trim())
                var model = this
                usersRepository.createPassword(createPasswordRequest, TokenHelper.getToken(dataSaver)).compose(Transformers.applyCompletableSchedulers())
                    .subscribe({ onPasswordUpdateSuccess(model) },
                        { e -> onPasswordUpdateError(e) })

            } catch (e: JSONException) {
                Timber.d(e)
            }
        } else {
            showErrorSnack.onNext(true)
            loaderSubject.onNext(false)
        }
    }
}
