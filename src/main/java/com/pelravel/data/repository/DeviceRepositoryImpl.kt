/*
 * Implements DeviceRepository by passing the arguments to DeviceApi in the same order,
 * authorization last, and applying io(). The deleteDevice Completable signals only completion or
 * an error, never a value.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.DeviceApi
import com.pelravel.data.service.models.AddDeviceRequest
import com.pelravel.data.service.models.AddDeviceResponse
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(private val deviceApi: DeviceApi) : DeviceRepository {

    override fun addDevice(addDeviceRequest: AddDeviceRequest, authorization: String): Observable<AddDeviceResponse> =
        deviceApi.addDevice(addDeviceRequest, authorization).io()

    override fun deleteDevice(deviceToken: String, deviceOsId: Int, authorization: String): Completable =
        deviceApi.deleteDevice(deviceToken, deviceOsId, authorization).io()
}
