package com.pelravel.armutapi.models

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The answer of the token endpoint. No field of it is read or set by the app.
 */
@JsonObject
class AuthorizationResponse
