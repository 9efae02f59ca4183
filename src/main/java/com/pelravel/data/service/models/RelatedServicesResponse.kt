/*
 * Maps one related service from a JSON response onto nullable properties, with keys declared for
 * both Gson and LoganSquare so either parser yields the same object.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * askPhoto reads a JSON boolean, while phoneCallRequired is typed Int, so that key is read as a
 * number rather than true or false; any absent key leaves its property null, and the all-null
 * defaults supply a no-argument constructor. Keep both annotations on a field in step when
 * renaming it.
 */
@JsonObject
data class RelatedServicesResponse(@SerializedName("service_id")
                                   @JsonField(name = ["service_id"])
                                   var serviceId: Int? = null,
                                   @SerializedName("name")
                                   @JsonField(name = ["name"])
                                   var name: String? = null,
                                   @SerializedName("long_name")
                                   @JsonField(name = ["long_name"])
                                   var longName: String? = null,
                                   @SerializedName("image_url")
                                   @JsonField(name = ["image_url"])
                                   var imageUrl: String? = null,
                                   @SerializedName("ask_photo")
                                   @JsonField(name = ["ask_photo"])
                                   var askPhoto: Boolean? = null,
                                   @SerializedName("phone_call_required")
                                   @JsonField(name = ["phone_call_required"])
                                   var phoneCallRequired: Int? = null)
