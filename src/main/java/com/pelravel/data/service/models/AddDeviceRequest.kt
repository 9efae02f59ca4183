/*
 * Holds an application type, device token and OS id, each serialized under a snake_case JSON key.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every field defaults to null, which gives a no-argument constructor.
 */
@JsonObject
data class AddDeviceRequest(
    @JsonField(name = ["application_type"])
    var applicationType: Int? = null,
    @JsonField(name = ["device_token"])
    var deviceToken: String? = null,
    @JsonField(name = ["device_os_id"])
    var deviceOsId: Int? = null
)
