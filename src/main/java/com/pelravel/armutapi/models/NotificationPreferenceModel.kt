package com.pelravel.armutapi.models

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * One set of the user's notification preferences. No field of it is read or set by the app.
 */
@JsonObject
class NotificationPreferenceModel
