/*
 * Request body stating whether notifications are enabled for a given device and user.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * All three fields default to null, and notificationsEnabled is a nullable Boolean, so an unset
 * value stays distinct from false.
 */
@JsonObject
data class DeviceNotificationLogRequest(

    @JsonField(name = ["device_id"])
    var deviceId: String? = null,

    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @JsonField(name = ["notifications_enabled"])
    var notificationsEnabled: Boolean? = null
)
