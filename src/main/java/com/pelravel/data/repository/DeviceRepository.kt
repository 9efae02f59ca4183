/*
 * Declares registering a device from a request body and removing one by token and OS id, both
 * under the caller's authorization.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.AddDeviceRequest
import com.pelravel.data.service.models.AddDeviceResponse
import io.reactivex.Completable
import io.reactivex.Observable

interface DeviceRepository {

    fun addDevice(addDeviceRequest: AddDeviceRequest, authorization: String): Observable<AddDeviceResponse>

    fun deleteDevice(deviceToken: String, deviceOsId: Int, authorization: String): Completable
}
