/*
 * Adds to Hilt's application component the APIs and repositories of the separate account,
 * browse-and-contact, image service, message and sentinel packages. Most of these APIs are created
 * from @Named Retrofits that DataModule also uses, so both modules reach the same hosts through
 * the same instances. Two more Retrofits, DOCUMENT_SERVICE_API and INVOICE_API, are built here by
 * one private helper from the cached OkHttpClient and API_URL. Repository interfaces are bound to
 * their implementations as singletons.
 */
package com.pelravel.armutha.di.modules

import com.pelravel.armutapi.apis.AccountApi
import com.pelravel.armutapi.apis.AuthorizationApi
import com.pelravel.armutapi.apis.UsersApi
import com.pelravel.armutapi.repository.AccountRepository
import com.pelravel.armutapi.repository.AccountRepositoryImpl
import com.pelravel.armutapi.repository.AuthenticationRepository
import com.pelravel.armutapi.repository.AuthenticationRepositoryImpl
import com.pelravel.armutapi.repository.UsersRepository
import com.pelravel.armutapi.repository.UsersRepositoryImpl
import com.pelravel.browseandcontactapi.apis.BrowseAndContactApi
import com.pelravel.browseandcontactapi.repository.BrowseAndContactRepository
import com.pelravel.browseandcontactapi.repository.BrowseAndContactRepositoryImpl
import com.pelravel.imageserviceapi.apis.ImageServiceApi
import com.pelravel.imageserviceapi.repository.ImageServiceRepository
import com.pelravel.imageserviceapi.repository.ImageServiceRepositoryImpl
import com.pelravel.messageapi.apis.MessageApi
import com.pelravel.messageapi.repository.ChannelRepository
import com.pelravel.messageapi.repository.ChannelRepositoryImpl
import com.pelravel.messageapi.repository.MediaFileRepository
import com.pelravel.messageapi.repository.MediaFileRepositoryImpl
import com.pelravel.messageapi.repository.MessageAuthRepository
import com.pelravel.messageapi.repository.MessageAuthRepositoryImpl
import com.pelravel.messageapi.repository.MessagesRepository
import com.pelravel.messageapi.repository.MessagesRepositoryImpl
import com.pelravel.sentinelclient.service.SentinelApi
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

/**
 * The service APIs of the separate api packages, built on the Retrofits of RetrofitModule, and
 * their repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceApiModule {

    /**
     * The document and invoice services live on the API host; their models are read by Gson.
     */
    private fun buildGsonRetrofit(
        okHttpClient: OkHttpClient,
        url: String,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(okHttpClient)
        .build()

    /**
     * Although it is built from the same arguments as INVOICE_API, this is a separate singleton
     * Retrofit that only its qualifier tells apart. API_URL must end in '/', or
     * Retrofit.Builder.baseUrl throws IllegalArgumentException.
     */
    @Provides
    @Singleton
    @Named("DOCUMENT_SERVICE_API")
    internal fun providesRetrofitForDocumentService(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("API_URL") url: String,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit = buildGsonRetrofit(okHttpClient, url, gsonConverterFactory, rxJava2CallAdapterFactory)

    @Provides
    @Singleton
    @Named("INVOICE_API")
    internal fun providesRetrofitForInvoice(
        @Named("Cached") okHttpClient: OkHttpClient,
        @Named("API_URL") url: String,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit = buildGsonRetrofit(okHttpClient, url, gsonConverterFactory, rxJava2CallAdapterFactory)

    /**
     * Needs a Retrofit bound under SENTINEL_API in the same component, or Dagger reports a missing
     * binding at build time.
     */
    @Provides
    @Singleton
    internal fun provideSentinelApi(@Named("SENTINEL_API") retrofit: Retrofit): SentinelApi =
        retrofit.create(SentinelApi::class.java)

    /**
     * Shares the BROWSE_AND_CONTACT_SERVICE_API Retrofit, and so its base URL and client, with
     * LocationBncApi in DataModule.
     */
    @Provides
    @Singleton
    internal fun provideBrowseAndContactApi(
        @Named("BROWSE_AND_CONTACT_SERVICE_API") retrofit: Retrofit
    ): BrowseAndContactApi = retrofit.create(BrowseAndContactApi::class.java)

    /**
     * Shares the MESSAGE_API Retrofit with OldJobsMessageApi in DataModule.
     */
    @Provides
    @Singleton
    internal fun provideMessageApi(@Named("MESSAGE_API") retrofit: Retrofit): MessageApi =
        retrofit.create(MessageApi::class.java)

    /**
     * Shares the IMAGE_UPLOAD_API Retrofit with ImageUploadApi in DataModule.
     */
    @Provides
    @Singleton
    internal fun provideImageServiceApi(@Named("IMAGE_UPLOAD_API") retrofit: Retrofit): ImageServiceApi =
        retrofit.create(ImageServiceApi::class.java)

    /**
     * Shares the AuthApi Retrofit with DataModule's AuthApi interface.
     */
    @Provides
    @Singleton
    internal fun provideAuthorizationApi(@Named("AuthApi") retrofit: Retrofit): AuthorizationApi =
        retrofit.create(AuthorizationApi::class.java)

    /**
     * This UsersApi, from the armutapi package, is a distinct type from DataModule's UsersApi, so
     * both are created from the unnamed Retrofit without a duplicate-binding error.
     */
    @Provides
    @Singleton
    internal fun provideUsersApi(retrofit: Retrofit): UsersApi =
        retrofit.create(UsersApi::class.java)

    @Provides
    @Singleton
    internal fun provideAccountApi(retrofit: Retrofit): AccountApi =
        retrofit.create(AccountApi::class.java)

    @Provides
    @Singleton
    internal fun bindsBrowseAndContactRepository(
        repository: BrowseAndContactRepositoryImpl
    ): BrowseAndContactRepository = repository

    @Provides
    @Singleton
    internal fun bindsChannelRepository(repository: ChannelRepositoryImpl): ChannelRepository =
        repository

    @Provides
    @Singleton
    internal fun bindsMessageAuthRepository(
        repository: MessageAuthRepositoryImpl
    ): MessageAuthRepository = repository

    @Provides
    @Singleton
    internal fun bindsMediaFileRepository(repository: MediaFileRepositoryImpl): MediaFileRepository =
        repository

    @Provides
    @Singleton
    internal fun bindsMessagesRepository(repository: MessagesRepositoryImpl): MessagesRepository =
        repository

    @Provides
    @Singleton
    internal fun bindsImageServiceRepository(
        repository: ImageServiceRepositoryImpl
    ): ImageServiceRepository = repository

    /**
     * This UsersRepository is distinct from DataModule's UsersRepository, which lives in another
     * package; callers choose one by their import.
     */
    @Provides
    @Singleton
    internal fun bindsUsersRepository(repository: UsersRepositoryImpl): UsersRepository = repository

    @Provides
    @Singleton
    internal fun bindsAuthenticationRepository(
        repository: AuthenticationRepositoryImpl
    ): AuthenticationRepository = repository

    @Provides
    @Singleton
    internal fun bindsAccountRepository(repository: AccountRepositoryImpl): AccountRepository =
        repository
}
