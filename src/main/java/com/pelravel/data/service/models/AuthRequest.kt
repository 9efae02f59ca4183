/*
 * Holds credentials, grant type, client id and an optional impersonate value for authentication.
 */
package com.pelravel.data.service.models

data class AuthRequest(
    val userName: String,
    val password: String,
    val grantType: String,
    val clientId: String,
    val impersonate: String? = null
)
