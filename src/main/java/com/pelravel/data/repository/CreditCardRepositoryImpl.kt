/*
 * Implements CreditCardRepository by passing each argument unchanged to CreditCardApi and applying
 * io(). It adds no checks, so an empty authorization or an unknown card id reaches the server as
 * given.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.CreditCardApi
import com.pelravel.data.service.models.RegisterCardViewModel
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class CreditCardRepositoryImpl @Inject constructor(private val creditCardApi: CreditCardApi) : CreditCardRepository {

    override fun registerCard(authorization: String, registerCardViewModel: RegisterCardViewModel): Observable<CreditCardInfo> =
        creditCardApi.registerCard(authorization, registerCardViewModel).io()

    override fun deleteCard(authorization: String, creditCardId: Int): Completable =
        creditCardApi.deleteCard(authorization, creditCardId).io()
}
