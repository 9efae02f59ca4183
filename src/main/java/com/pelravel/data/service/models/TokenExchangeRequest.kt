/*
 * Carries a user name, a refresh token and an authorization value together.
 */
package com.pelravel.data.service.models

data class TokenExchangeRequest(
    var userName: String?,
    var refreshToken: String?,
    var authorization: String?
)
