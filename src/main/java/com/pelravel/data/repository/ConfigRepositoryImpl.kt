/*
 * Fetches the configuration by handing the caller's URL straight to ConfigApi and applying the
 * io() extension that these repositories share.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.ConfigApi
import com.pelravel.data.service.models.ConfigResponse
import io.reactivex.Observable
import javax.inject.Inject

class ConfigRepositoryImpl @Inject constructor(private val configApi: ConfigApi) : ConfigRepository {

    override fun getConfig(url: String): Observable<ConfigResponse> =
        configApi.getConfig(url).io()
}
