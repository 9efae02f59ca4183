package com.pelravel.armutha.di.modules

import android.app.Activity
import com.pelravel.armutha.manager.location.factory.LocationFactory
import com.pelravel.armutha.manager.location.factory.LocationService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class LocationModule {

    /**
     * One service per injection, built for the hosting activity by the platform that serves it.
     */
    @Provides
    fun provideLocationService(activity: Activity): LocationService =
        LocationFactory.getLocationService(activity)
}
