/*
 * Declares card calls that take the caller's authorization. Registering a card returns its
 * CreditCardInfo, and deleting a card by id returns a Completable that carries only success or
 * failure.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.RegisterCardViewModel
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import io.reactivex.Completable
import io.reactivex.Observable

interface CreditCardRepository {

    fun registerCard(authorization: String, registerCardViewModel: RegisterCardViewModel): Observable<CreditCardInfo>

    fun deleteCard(authorization: String, creditCardId: Int): Completable
}
