/*
 * Maps a JSON object describing a stored device: its id, owning user id, application and OS type
 * ids, client key, endpoint ARN and two dates.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The dates stay raw strings and every field is nullable, so a key missing from the JSON leaves
 * that property null.
 */
@JsonObject
data class AddDeviceResponse(
    @JsonField(name = ["device_id"])
    var deviceId: Int? = null,
    @JsonField(name = ["user_id"])
    var userId: String? = null,
    @JsonField(name = ["application_type"])
    var applicationType: Int? = null,
    @JsonField(name = ["last_use_date"])
    var lastUseDate: String? = null,
    @JsonField(name = ["device_client_key"])
    var deviceClientKey: String? = null,
    @JsonField(name = ["device_endpoint_arn"])
    var deviceEndpointArn: String? = null,
    @JsonField(name = ["create_date"])
    var createDate: String? = null,
    @JsonField(name = ["device_os_id"])
    var deviceOsId: Int? = null
)
