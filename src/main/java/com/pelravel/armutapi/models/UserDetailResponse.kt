package com.pelravel.armutapi.models

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The signed-in user's details. No field of it is read or set by the app.
 */
@JsonObject
class UserDetailResponse
