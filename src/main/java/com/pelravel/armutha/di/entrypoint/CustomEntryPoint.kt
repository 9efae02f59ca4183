/*
 * Hands the app-wide DataSaver and PubNub to code that cannot be injected; callers fetch this
 * interface through EarlyEntryPoints on the application context.
 */
package com.pelravel.armutha.di.entrypoint

import com.pelravel.armutha.utils.DataSaver
import com.pubnub.api.PubNub
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.components.SingletonComponent

/**
 * Singletons the application reads before (or outside) injection.
 */
@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
interface CustomEntryPoint {
    fun dataSaver(): DataSaver
    fun pubNub(): PubNub
}
