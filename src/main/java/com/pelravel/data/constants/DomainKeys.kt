/*
 * Holds the string constants used for authentication: the client id, grant type names, token
 * endpoint paths, header and parameter names, and path prefixes for profile and job request
 * images.
 */
package com.pelravel.data.constants

object DomainKeys {
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val PUBLIC_GRANT_TYPE = "public_client"
    const val GRANT_TYPE_PASSWORD = "password"
    const val GRANT_TYPE_IMPERSONATE = "password_impersonation"
    const val GRANT_TYPE_EXCHANGE = "authorization_exchange_domain"
    const val AUTH_TOKEN = "/oauth/token"
    const val AUTH_REFRESH = "/oauth/refresh"
    const val EXCHANGE_TOKEN = "/oauth/exchange"
    const val IDENTITY_TAG = "https://id"
    const val Authorization = "Authorization"
    const val refreshToken = "refreshToken"
    const val clientId = "client_id"
    const val CALL_PREFERENCES = "callpreferences"
    const val PRIVACY = "Privacy"
    const val USER_AGREEMENT = "UserAgreement"
    const val A_FINGERPRINT = "a-fingerprint"
    const val A_FUNNEL_FINGERPRINT = "a-funnel-fingerprint"
    const val A_SESSION_TOKEN = "A-Session-Token"
    /**
     * Each prefix starts and ends with a slash, so a file name can be appended directly after it.
     */
    const val PROFILE_PICS_PREFIX = "/ProfilePics/"
    const val OTHER_PICS_PREFIX = "/ProfilePics/"
    const val SERVICE_IMAGES_PREFIX = "/JobRequestPics/"

}
