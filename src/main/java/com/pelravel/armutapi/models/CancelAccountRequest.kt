package com.pelravel.armutapi.models

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The body of an account cancellation. No field of it is read or set by the app.
 */
@JsonObject
class CancelAccountRequest
