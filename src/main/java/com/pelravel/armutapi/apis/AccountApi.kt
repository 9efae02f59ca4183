/*
 * Retrofit call that posts an account-cancellation body; callers get the raw Response and must
 * check its status themselves.
 */
package com.pelravel.armutapi.apis

import com.pelravel.armutapi.models.CancelAccountRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {

    @POST("users/me/cancel-account")
    suspend fun cancelAccount(@Body cancelAccountRequest: CancelAccountRequest): Response<Unit>
}
