/*
 * Provides the process-wide helpers the app shares: event and analytics loggers, Firebase Remote
 * Config, Gson, image picking, resource access, the persistent DataSaver, the device token manager
 * and the SentinelHelper client. Most bindings are @Singleton, so one instance lives for the whole
 * process. The phone-number util, QuestionViewModelHelper and ResourceManager providers are
 * unscoped and run again for each injection. DataSaver sits at the centre: DeviceTokenManager and
 * SentinelHelper both take it, and SentinelHelper also reads its stored domain and token.
 */
package com.pelravel.armutha.di.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.helper.AdjustEventHelper
import com.pelravel.armutha.helper.FbAppEventsHelper
import com.pelravel.armutha.helper.PhotoSelectorHelper
import com.pelravel.armutha.helper.RemoteConfigHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.ResourceManagerImpl
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.manager.DeviceTokenManager
import com.pelravel.armutha.ui.questions.bnc.vm.QuestionViewModelHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.repository.DeviceRepository
import com.pelravel.sentinelclient.SentinelHelper
import com.pelravel.sentinelclient.TokenContract
import com.pelravel.sentinelclient.service.SentinelApi
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.EasyImage

@Module
@InstallIn(SingletonComponent::class)
class HelperModule {

    @Provides
    @Singleton
    fun getNotificationData(): MutableLiveData<Map<String, String>> {
        return MutableLiveData()
    }

    @Provides
    @Singleton
    fun provideAdjustEventHelper(@ApplicationContext context: Context): AdjustEventHelper =
        AdjustEventHelper(context)

    @Provides
    @Singleton
    fun provideDeviceManager(
        dataSaver: DataSaver,
        deviceRepository: DeviceRepository,
        @ApplicationContext context: Context
        ): DeviceTokenManager =
        DeviceTokenManager(dataSaver, deviceRepository, context)

    @Provides
    @Singleton
    fun provideEasyImage(@ApplicationContext context: Context): EasyImage {
        // Pictures are not copied to the public gallery, the chooser offers both camera and
        // gallery, and only one image can be picked per request.
        return EasyImage.Builder(context)
            .setCopyImagesToPublicGalleryFolder(false)
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .allowMultiple(false)
            .build()
    }

    @Provides
    @Singleton
    fun provideFbAppEventsHelper(appEventsLogger: AppEventsLogger): FbAppEventsHelper =
        FbAppEventsHelper(appEventsLogger)

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideLogger(@ApplicationContext context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    @Provides
    fun providePhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

    @Provides
    @Singleton
    fun providePhotoSelectorHelper(@ApplicationContext context: Context): PhotoSelectorHelper =
        PhotoSelectorHelper(context)

    @Provides
    fun provideQuestionViewModelHelper(): QuestionViewModelHelper {
        return QuestionViewModelHelper()
    }

    @Provides
    @Singleton
    fun provideRemoteConfigHelper(firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfigHelper =
        RemoteConfigHelper(firebaseRemoteConfig)

    @Provides
    fun provideResourceManager(@ApplicationContext context: Context): ResourceManager {
        // Working on a copy leaves the application's own Configuration untouched. The copy takes
        // Locale.getDefault() as it is at injection time. Because the provider is unscoped, an
        // injection after a locale change resolves strings in the new locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())

        val configContext = context.createConfigurationContext(configuration)

        return ResourceManagerImpl(configContext)
    }

    /**
     * The when tests for "test" before "stage", so a URL containing both yields test and one
     * containing neither yields live. The literal checked here holds neither, so the environment
     * is always live.
     */
    @Provides
    @Singleton
    fun provideSentinelHelper(
        application: Application, dataSaver: DataSaver,
        sentinelApi: SentinelApi,
        @Named("SENTINEL_URL") url: String
    ): SentinelHelper {
        // The environment name is derived from the API base URL.
        val environment = when {
            "https://api.marketplace.example/v1.3/".contains("test") -> "test"
            "https://api.marketplace.example/v1.3/".contains("stage") -> "stage"
            else -> "live"
        }

        // DOMAIN is read from DataSaver once, when this singleton is built, so a domain saved
        // later is not seen by this helper. The token, by contrast, is fetched through
        // TokenContract on every call.
        return SentinelHelper(
            application,
            sentinelApi,
            environment,
            url,
            "0.0.3320",
            dataSaver.getString("DOMAIN"),
            object : TokenContract {
                override fun getToken(): String {
                    return TokenHelper.getToken(dataSaver)
                }
            }
        )
    }

    /**
     * Singleton, so DeviceTokenManager, SentinelHelper and the OkHttp clients all work against the
     * same DataSaver instance.
     */
    @Provides
    @Singleton
    fun providesDataSaver(@ApplicationContext context: Context): DataSaver =
        DataSaver(context, "HomerunCustomer", false)
}
