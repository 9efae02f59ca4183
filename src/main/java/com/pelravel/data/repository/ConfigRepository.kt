package com.pelravel.data.repository

import com.pelravel.data.service.models.ConfigResponse
import io.reactivex.Observable

/**
 * The app configuration from the full URL the caller passes.
 */
interface ConfigRepository {

    fun getConfig(url: String): Observable<ConfigResponse>
}
