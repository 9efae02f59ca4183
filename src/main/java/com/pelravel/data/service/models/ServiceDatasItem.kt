package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * A service shown in a service row. serviceId is the fifth property, so component5() gives it.
 */
@JsonObject
data class ServiceDatasItem(
    @JsonField(name = ["service_name"])
    var serviceName: String? = null,

    @JsonField(name = ["service_name_short"])
    var serviceNameShort: String? = null,

    @JsonField(name = ["image_name"])
    var imageName: String? = null,

    @JsonField(name = ["service_business_model"])
    var serviceBusinessModel: Int? = null,

    @JsonField(name = ["service_id"])
    var serviceId: Int? = null
)
