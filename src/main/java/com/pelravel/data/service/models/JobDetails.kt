package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import java.util.Date

/**
 * One of the customer's jobs. The appointment times are GMT, as "yyyy-MM-dd'T'HH:mm:ss".
 */
@JsonObject
data class JobDetails(
    @JsonField(name = ["job_id"])
    var jobId: Int = 0,

    @JsonField(name = ["service_id"])
    var serviceId: Int = 0,

    @JsonField(name = ["service_name"])
    var serviceName: String? = null,

    @JsonField(name = ["business_model"])
    var businessModel: Int? = null,

    @JsonField(name = ["job_status_id"])
    var jobStatusId: Int = 0,

    @JsonField(name = ["job_status"])
    var jobStatus: String? = null,

    @JsonField(name = ["pro_details"])
    var proDetails: ArrayList<ProDetails>? = null,

    @JsonField(name = ["appointment_start_gmt"], typeConverter = GmtDateConverter::class)
    var appointmentStartGMT: Date? = null,

    @JsonField(name = ["appointment_end_gmt"], typeConverter = GmtDateConverter::class)
    var appointmentEndGMT: Date? = null,

    @JsonField(name = ["job_date"])
    var jobDate: String? = null,

    @JsonField(name = ["create_date"])
    var createDate: String? = null,

    @JsonField(name = ["control_values"])
    var controlValues: List<ControlJobValue>? = null,

    @JsonField(name = ["repeat"])
    var repeat: Boolean = false,

    @JsonField(name = ["subscription"])
    var subscription: Boolean = false,

    @JsonField(name = ["hour"])
    var hour: Int? = null,

    @JsonField(name = ["job_state"])
    var jobState: Int? = null,

    @JsonField(name = ["job_city"])
    var jobCity: Int? = null,

    @JsonField(name = ["job_district"])
    var jobDistrict: Int? = null,

    @JsonField(name = ["estimated_price"])
    var estimatedPrice: Double = 0.0,

    @JsonField(name = ["job_detail"])
    var jobDetail: String? = null,

    @JsonField(name = ["group_id"])
    var groupId: Int? = null,

    @JsonField(name = ["call_preference"])
    var callPreference: Int? = null
)
