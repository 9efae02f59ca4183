/*
 * Holds a token reply parsed from JSON: the token type, the access token, an expiresIn integer and
 * a refresh token.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Here the JSON keys are camelCase and match the property names exactly, both libraries'
 * annotations name them, and any missing key leaves a null.
 */
@JsonObject
data class TokenResponse(

        @SerializedName("tokenType")
        @JsonField(name = arrayOf("tokenType"))
        var tokenType: String? = null,

        @SerializedName("accessToken")
        @JsonField(name = arrayOf("accessToken"))
        var accessToken: String? = null,
        @SerializedName("expiresIn")
        @JsonField(name = arrayOf("expiresIn"))
        var expiresIn: Int? = null,
        @SerializedName("refreshToken")
        @JsonField(name = arrayOf("refreshToken"))
        var refreshToken: String? = null)
