package com.pelravel.data.service.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Sent in the client_info header of every request. toString gives the JSON form, which is what
 * the header carries.
 */
data class ClientInfo(
    @SerializedName("version_name")
    val versionName: String,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("build_type")
    val buildType: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("client")
    val client: String,
    @SerializedName("os_version")
    val osVersion: String
) {
    override fun toString(): String = Gson().toJson(this)
}
