package com.pelravel.armutapi.models

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The body that confirms the user's phone with an SMS code. No field of it is read or set by the app.
 */
@JsonObject
class SmsVerificationRequest
