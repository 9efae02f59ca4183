package com.pelravel.armutapi.models

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * A customer's review of the app. No field of it is read or set by the app.
 */
@JsonObject
class CustomerReview
