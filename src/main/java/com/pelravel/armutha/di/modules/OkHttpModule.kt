/*
 * Builds the three OkHttp clients the Retrofit instances run on, all through one buildClient path.
 * The clients differ only in whether they use the cache and whether a TokenAuthenticator is
 * attached. The two cached clients share a single 50 MiB disk cache in the app cache directory,
 * created lazily under a lock on this module instance. Every client gets the HeaderInterceptor,
 * retry on connection failure, and two-minute connect, read and write timeouts.
 */
package com.pelravel.armutha.di.modules

import android.app.Application
import com.pelravel.armutha.helper.HeaderInterceptor
import com.pelravel.armutha.helper.TokenAuthenticator
import com.pelravel.armutha.helper.VariantHelper
import com.pelravel.armutha.utils.DataSaver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class OkHttpModule {

    // One Cache per directory; every cached client shares this instance.
    private var sharedCache: Cache? = null

    private fun buildClient(
        application: Application,
        withCache: Boolean,
        interceptor: HeaderInterceptor,
        saver: DataSaver,
        withAuthenticator: Boolean = true
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        if (withCache) {
            val cacheDir: File = application.cacheDir
            // The lock stops two providers running at once from each creating a Cache on the same
            // directory; the first caller creates it and later callers reuse it.
            val cache = synchronized(this) {
                sharedCache ?: Cache(cacheDir, 50L * 1024 * 1024).also { sharedCache = it } // 50MiB
            }
            okHttpClientBuilder.cache(cache)
        }

        // The builder passes through VariantHelper before the authenticator, interceptor and
        // timeouts are set on it.
        val variantBuilder = VariantHelper.getClient(okHttpClientBuilder)

        val clientBuilder = if (withAuthenticator) {
            // OkHttp consults the authenticator when a response is 401. Without it, as in the
            // NoAuthenticator client, that response goes straight back to the caller.
            variantBuilder.authenticator(TokenAuthenticator(saver))
        } else {
            variantBuilder
        }

        return clientBuilder
            .retryOnConnectionFailure(true)
            .connectTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    @Named("Cached")
    internal fun provideCachedOkHttpClient(
        application: Application,
        headerInterceptor: HeaderInterceptor,
        dataSaver: DataSaver
    ): OkHttpClient {
        return buildClient(application, true, headerInterceptor, dataSaver)
    }

    @Provides
    @Singleton
    @Named("NoAuthenticator")
    internal fun provideNoAuthenticatorOkHttpClient(
        application: Application,
        headerInterceptor: HeaderInterceptor,
        dataSaver: DataSaver
    ): OkHttpClient {
        return buildClient(application, true, headerInterceptor, dataSaver, false)
    }

    @Provides
    @Singleton
    @Named("Non_Cache")
    internal fun provideNonCachedOkHttpClient(
        application: Application,
        headerInterceptor: HeaderInterceptor,
        dataSaver: DataSaver
    ): OkHttpClient {
        return buildClient(application, false, headerInterceptor, dataSaver)
    }
}
