/*
 * Supplies the app's service endpoints to the singleton Hilt graph as @Named strings, so network
 * modules can ask for a base address by key. Each provider reads the JVM system property whose key
 * matches its qualifier. When that property is unset, it falls back to a built-in default. Being
 * @Singleton, each value is read once, on first injection, and then reused. The module also
 * exposes the Application as the app's own ArmutHAApp type.
 */
package com.pelravel.armutha.di.modules

import android.content.Context
import com.pelravel.armutha.app.ArmutHAApp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Singleton
    @Provides
    internal fun providesApp(@ApplicationContext context: Context): ArmutHAApp =
        context.applicationContext as ArmutHAApp

    @Provides
    @Singleton
    @Named("API_URL")
    fun provideApiUrl(): String {
        // Setting this property before the graph first asks for the string redirects every
        // Retrofit instance built on it: the default instance, AuthApi and SENTINEL_API.
        return System.getProperty("API_URL", "https://api.marketplace.example/v1.3/")
    }

    @Provides
    @Singleton
    @Named("AUTH_URL")
    fun provideAuthUrl(): String {
        return System.getProperty("AUTH_URL", "https://id.customer-app.example")
    }

    @Provides
    @Singleton
    @Named("CALENDAR_URL")
    fun provideCalendarUrl(): String {
        return System.getProperty("CALENDAR_URL", "https://calendar.marketplace.example/api/smart_calendar/available_dates")
    }

    @Provides
    @Singleton
    @Named("PAYMENT_API_URL")
    fun providePaymentUrl(): String {
        return System.getProperty("PAYMENT_API_URL", "https://payment.marketplace.example/v1/")
    }

    @Provides
    @Singleton
    @Named("BROWSE_AND_CONTACT_SERVICE_URL")
    fun providesBrowseAndContactUrl(): String {
        return System.getProperty("BROWSE_AND_CONTACT_SERVICE_URL", "https://browse-and-contact.marketplace.example/")
    }

    @Provides
    @Singleton
    @Named("IMAGE_UPLOAD_URL")
    fun providesImageUploadUrl(): String {
        return System.getProperty("IMAGE_UPLOAD_URL", "https://image-service.marketplace.example")
    }

    @Provides
    @Singleton
    @Named("LOCATION_URL")
    fun providesLocationUrl(): String {
        return System.getProperty("LOCATION_URL", "https://location.marketplace.example/")
    }

    @Provides
    @Singleton
    @Named("MESSAGE_API_URL")
    fun providesMessageUrl(): String {
        return System.getProperty("MESSAGE_API_URL", "https://message.marketplace.example")
    }

    @Provides
    @Singleton
    @Named("PROFILE_IMAGE_URL")
    fun providesProfileImageUrl(): String {
        return System.getProperty("PROFILE_IMAGE_URL", "https://cdn.marketplace.example/UserPics/")
    }

    @Provides
    @Singleton
    @Named("SENTINEL_URL")
    fun providesSentinelUrl(): String {
        return System.getProperty("SENTINEL_URL", "https://sentinelapi.marketplace.example/single")
    }
}
