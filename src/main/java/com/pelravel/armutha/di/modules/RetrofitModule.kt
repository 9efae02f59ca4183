/*
 * Builds the app's Retrofit instances, one per backend, each tagged with a @Named qualifier except
 * the default one on API_URL. Every provider starts from a fresh builder carrying RxJava2 call
 * adaptation and the LoganSquare converter. It then sets its base URL, its OkHttp client from
 * OkHttpModule and, for some instances, a Gson converter. All instances use the Cached client
 * except AuthApi, which uses the NoAuthenticator client.
 */
package com.pelravel.armutha.di.modules

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {

    /**
     * Every provider gets a fresh builder from here, setting baseUrl and client just before build.
     * Retrofit tries converters in the order they were added, so LoganSquare comes before any Gson
     * factory added later.
     */
    private val retrofitBuilder: Retrofit.Builder get() = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(LoganSquareConverterFactory.create())

    /**
     * Wraps the singleton Gson from HelperModule; only the browse-and-contact service, message and
     * sentinel instances add it.
     */
    @Provides
    @Singleton
    fun provideGsonConverter(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideRxJava2CallAdapter(): RxJava2CallAdapterFactory =
        RxJava2CallAdapterFactory.create()

    @Provides
    @Singleton
    @Named("BROWSE_AND_CONTACT_SERVICE_API")
    internal fun providesBrowseAndContactServiceService(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("BROWSE_AND_CONTACT_SERVICE_URL") url: String,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {
        // Because the getter returns a new builder, the Gson factory and second call adapter added
        // here do not leak into the other instances. Gson is reached only for types LoganSquare
        // returns no converter for.
        return retrofitBuilder
            .baseUrl(url)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("AuthApi")
    internal fun providesRetrofitAuthApi(
        @Named("NoAuthenticator") okHttpClient: OkHttpClient,
        @Named("API_URL") url: String
    ): Retrofit {
        // Uses the NoAuthenticator client, so a 401 from these calls is returned to the caller
        // instead of passing through TokenAuthenticator.
        return retrofitBuilder
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("BROWSE_AND_CONTACT_API")
    internal fun providesRetrofitForBrowseAndContact(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("BROWSE_AND_CONTACT_SERVICE_URL") url: String
    ): Retrofit {
        // Same URL and client as BROWSE_AND_CONTACT_SERVICE_API, but LoganSquare is the only
        // converter. A service method whose types LoganSquare cannot convert therefore fails when
        // Retrofit first sets that method up.
        return retrofitBuilder
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("IMAGE_UPLOAD_API")
    internal fun providesRetrofitForImageUpload(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("IMAGE_UPLOAD_URL") url: String
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("LOCATION_API")
    internal fun providesRetrofitForLocation(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("LOCATION_URL") url: String
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("MESSAGE_API")
    internal fun providesRetrofitForMessage(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("MESSAGE_API_URL") url: String,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(url)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("SENTINEL_API")
    internal fun providesRetrofitForSentinel(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("API_URL") url: String,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Points at API_URL. Converters are tried LoganSquare first, then Gson, and only the
        // builder's own call adapter is present.
        return retrofitBuilder
            .baseUrl(url)
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    internal fun providesRetrofitObservable(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("API_URL") url: String
    ): Retrofit {
        // Unqualified, so this is the instance injected wherever a plain Retrofit is requested.
        return retrofitBuilder
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("Payment_Api_Retrofit")
    internal fun providesRetrofitPayment(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("PAYMENT_API_URL") url: String
    ): Retrofit {
        // Payment calls get the same cached, authenticated client as the main API, on their own
        // base URL.
        return retrofitBuilder
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }
}
