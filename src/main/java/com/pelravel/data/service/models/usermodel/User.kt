/*
 * Holds a user's info, credit cards and addresses, mapped by LoganSquare and Gson annotations to
 * the JSON keys user, credit_cards and addresses.
 */
package com.pelravel.data.service.models.usermodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Built from Kotlin without arguments, userInfo is null and both lists are empty mutable lists.
 */
@JsonObject
data class User(
    @JsonField(name = ["user"])
    @SerializedName("user")
    var userInfo: UserInfo? = null,
    @JsonField(name = ["credit_cards"])
    @SerializedName("credit_cards")
    var creditCards: MutableList<CreditCardInfo> = mutableListOf(),
    @JsonField(name = ["addresses"])
    @SerializedName("addresses")
    var addresses: MutableList<Address> = mutableListOf()

)
