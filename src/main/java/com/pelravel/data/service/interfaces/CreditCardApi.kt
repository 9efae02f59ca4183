/*
 * Retrofit endpoints for saved cards: a POST to cards registers a card and returns its
 * CreditCardInfo, and a DELETE by id removes one and only completes.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.RegisterCardViewModel
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CreditCardApi {

    @POST("cards")
    fun registerCard(
        @Header("Authorization") authorization: String,
        @Body body: RegisterCardViewModel
    ): Observable<CreditCardInfo>

    /**
     * cardId fills the {cardId} path segment.
     */
    @DELETE("cards/{cardId}")
    fun deleteCard(
        @Header("Authorization") authorization: String,
        @Path("cardId") cardId: Int
    ): Completable
}
