/*
 * Retrofit endpoints that add a device with a JSON body and delete one by token, with the OS id as
 * a query parameter. Both calls carry the Authorization header.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.AddDeviceRequest
import com.pelravel.data.service.models.AddDeviceResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Push tokens of the user's devices.
 */
interface DeviceApi {

    @POST("devices")
    fun addDevice(
        @Body body: AddDeviceRequest,
        @Header("Authorization") authorization: String
    ): Observable<AddDeviceResponse>

    /**
     * The device token is a path segment, so Retrofit URL-encodes it by default.
     */
    @DELETE("devices/{deviceToken}")
    fun deleteDevice(
        @Path("deviceToken") deviceToken: String,
        @Query("device_os_id") deviceOsId: Int,
        @Header("Authorization") authorization: String
    ): Completable
}
