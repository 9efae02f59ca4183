/*
 * Carries payment card fields as JSON, annotated for both Gson and LoganSquare so either library
 * reads and writes the same snake_case keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each key is named twice, once per library, so renaming a field means changing both annotations
 * together; every value is a nullable String, so month and year keep text such as "07" exactly as
 * given, and the null defaults give a no-argument constructor.
 */
@JsonObject
data class RegisterCardViewModel(@SerializedName("card_no")
                                 @JsonField(name = ["card_no"])
                                 var cardNo: String? = null,
                                 @SerializedName("month")
                                 @JsonField(name = ["month"])
                                 var month: String? = null,
                                 @SerializedName("year")
                                 @JsonField(name = ["year"])
                                 var year: String? = null,
                                 @SerializedName("ccv")
                                 @JsonField(name = ["ccv"])
                                 var ccv: String? = null,
                                 @SerializedName("name")
                                 @JsonField(name = ["name"])
                                 var name: String? = null,
                                 @SerializedName("payment_source")
                                 @JsonField(name = ["payment_source"])
                                 var paymentSource: String? = null)
