/*
 * Supplies the data layer to Hilt's application component. Each Retrofit API interface is made
 * once by calling create on a Retrofit picked by its qualifier. Most interfaces take the
 * unqualified Retrofit. The auth, payment, location, image upload, browse-and-contact and message
 * interfaces take @Named ones. Each repository interface is provided as its implementation class,
 * so every consumer of the interface shares one instance. The IO dispatcher binding lets
 * repositories take their dispatcher by qualifier rather than naming Dispatchers.IO.
 */
package com.pelravel.armutha.di.modules

import com.pelravel.data.dispatchers.qualifiers.IODispatcher
import com.pelravel.data.repository.AuthRepository
import com.pelravel.data.repository.AuthRepositoryImpl
import com.pelravel.data.repository.CalendarRepository
import com.pelravel.data.repository.CalendarRepositoryImpl
import com.pelravel.data.repository.ConfigRepository
import com.pelravel.data.repository.ConfigRepositoryImpl
import com.pelravel.data.repository.CreditCardRepository
import com.pelravel.data.repository.CreditCardRepositoryImpl
import com.pelravel.data.repository.DeviceRepository
import com.pelravel.data.repository.DeviceRepositoryImpl
import com.pelravel.data.repository.GeoCodingRepository
import com.pelravel.data.repository.GeoCodingRepositoryImpl
import com.pelravel.data.repository.ImageUploadRepository
import com.pelravel.data.repository.ImageUploadRepositoryImpl
import com.pelravel.data.repository.IterableRepository
import com.pelravel.data.repository.IterableRepositoryImpl
import com.pelravel.data.repository.JobDealRepository
import com.pelravel.data.repository.JobDealRepositoryImpl
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.JobRepositoryImpl
import com.pelravel.data.repository.JobSegmentRepository
import com.pelravel.data.repository.JobSegmentRepositoryImpl
import com.pelravel.data.repository.LocaleResourcesRepository
import com.pelravel.data.repository.LocaleResourcesRepositoryImpl
import com.pelravel.data.repository.LocationBncRepository
import com.pelravel.data.repository.LocationBncRepositoryImpl
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.repository.LocationRepositoryImpl
import com.pelravel.data.repository.LoggerRepository
import com.pelravel.data.repository.LoggerRepositoryImpl
import com.pelravel.data.repository.NotificationRepository
import com.pelravel.data.repository.NotificationRepositoryImpl
import com.pelravel.data.repository.OldJobsMessagesRepository
import com.pelravel.data.repository.OldJobsMessagesRepositoryImpl
import com.pelravel.data.repository.PaymentRepository
import com.pelravel.data.repository.PaymentRepositoryImpl
import com.pelravel.data.repository.ProTeamRepository
import com.pelravel.data.repository.ProTeamRepositoryImpl
import com.pelravel.data.repository.ProfileRepository
import com.pelravel.data.repository.ProfileRepositoryImpl
import com.pelravel.data.repository.QuotesRepository
import com.pelravel.data.repository.QuotesRepositoryImpl
import com.pelravel.data.repository.RatingsRepository
import com.pelravel.data.repository.RatingsRepositoryImpl
import com.pelravel.data.repository.ReviewsRepository
import com.pelravel.data.repository.ReviewsRepositoryImpl
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.repository.ServiceMasterRepositoryImpl
import com.pelravel.data.repository.ServiceQuestionRepository
import com.pelravel.data.repository.ServiceQuestionRepositoryImpl
import com.pelravel.data.repository.TermsConditionsRepository
import com.pelravel.data.repository.TermsConditionsRepositoryImpl
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.repository.UsersRepositoryImpl
import com.pelravel.data.service.interfaces.AuthApi
import com.pelravel.data.service.interfaces.CalendarApi
import com.pelravel.data.service.interfaces.ConfigApi
import com.pelravel.data.service.interfaces.CreditCardApi
import com.pelravel.data.service.interfaces.DeviceApi
import com.pelravel.data.service.interfaces.GeoCodingApi
import com.pelravel.data.service.interfaces.ImageUploadApi
import com.pelravel.data.service.interfaces.IterableApi
import com.pelravel.data.service.interfaces.JobApi
import com.pelravel.data.service.interfaces.JobDealApi
import com.pelravel.data.service.interfaces.JobSegmentApi
import com.pelravel.data.service.interfaces.LocaleResourcesApi
import com.pelravel.data.service.interfaces.LocationApi
import com.pelravel.data.service.interfaces.LocationBncApi
import com.pelravel.data.service.interfaces.LoggerApi
import com.pelravel.data.service.interfaces.NotificationApi
import com.pelravel.data.service.interfaces.OldJobsMessageApi
import com.pelravel.data.service.interfaces.PaymentApi
import com.pelravel.data.service.interfaces.ProTeamApi
import com.pelravel.data.service.interfaces.ProfileApi
import com.pelravel.data.service.interfaces.QuotesApi
import com.pelravel.data.service.interfaces.RatingsApi
import com.pelravel.data.service.interfaces.RawResponseApi
import com.pelravel.data.service.interfaces.ReviewsApi
import com.pelravel.data.service.interfaces.ServiceMasterApi
import com.pelravel.data.service.interfaces.ServiceQuestionApi
import com.pelravel.data.service.interfaces.TermsConditionsApi
import com.pelravel.data.service.interfaces.UsersApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

/**
 * The data layer: each Retrofit API interface from the Retrofit whose host serves it (the
 * unnamed one is API_URL), each repository interface bound to its implementation, and the IO
 * dispatcher the coroutine repositories run on.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    @Provides
    @IODispatcher
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    internal fun provideAuthApi(@Named("AuthApi") retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    @Singleton
    internal fun provideCalendarApi(retrofit: Retrofit): CalendarApi = retrofit.create(CalendarApi::class.java)

    @Provides
    @Singleton
    internal fun provideConfigApi(retrofit: Retrofit): ConfigApi = retrofit.create(ConfigApi::class.java)

    /**
     * CreditCardApi and PaymentApi share the Payment_Api_Retrofit, so both send requests through
     * that Retrofit's base URL, client and converters.
     */
    @Provides
    @Singleton
    internal fun provideCreditCardApi(@Named("Payment_Api_Retrofit") retrofit: Retrofit): CreditCardApi = retrofit.create(CreditCardApi::class.java)

    @Provides
    @Singleton
    internal fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)

    /**
     * GeoCodingApi and LocationApi both come from the LOCATION_API Retrofit, so changing that
     * Retrofit's base URL moves both.
     */
    @Provides
    @Singleton
    internal fun provideGeoCodingApi(@Named("LOCATION_API") retrofit: Retrofit): GeoCodingApi = retrofit.create(GeoCodingApi::class.java)

    /**
     * Relative paths in ImageUploadApi resolve against the base URL of the IMAGE_UPLOAD_API
     * Retrofit, not the unnamed one.
     */
    @Provides
    @Singleton
    internal fun provideImageUploadApi(@Named("IMAGE_UPLOAD_API") retrofit: Retrofit): ImageUploadApi = retrofit.create(ImageUploadApi::class.java)

    @Provides
    @Singleton
    internal fun provideIterableApi(retrofit: Retrofit): IterableApi = retrofit.create(IterableApi::class.java)

    @Provides
    @Singleton
    internal fun provideJobApi(retrofit: Retrofit): JobApi = retrofit.create(JobApi::class.java)

    @Provides
    @Singleton
    internal fun provideJobDealApi(retrofit: Retrofit): JobDealApi = retrofit.create(JobDealApi::class.java)

    @Provides
    @Singleton
    internal fun provideJobSegmentApi(retrofit: Retrofit): JobSegmentApi = retrofit.create(JobSegmentApi::class.java)

    @Provides
    @Singleton
    internal fun provideLocaleResourcesApi(retrofit: Retrofit): LocaleResourcesApi = retrofit.create(LocaleResourcesApi::class.java)

    @Provides
    @Singleton
    internal fun provideLocationApi(@Named("LOCATION_API") retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

    /**
     * LocationBncApi takes the BROWSE_AND_CONTACT_SERVICE_API Retrofit, which ServiceApiModule
     * also uses for BrowseAndContactApi.
     */
    @Provides
    @Singleton
    internal fun provideLocationBncApi(@Named("BROWSE_AND_CONTACT_SERVICE_API") retrofit: Retrofit): LocationBncApi = retrofit.create(LocationBncApi::class.java)

    @Provides
    @Singleton
    internal fun provideLoggerApi(retrofit: Retrofit): LoggerApi = retrofit.create(LoggerApi::class.java)

    @Provides
    @Singleton
    internal fun provideNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    /**
     * OldJobsMessageApi shares the MESSAGE_API Retrofit with MessageApi in ServiceApiModule.
     */
    @Provides
    @Singleton
    internal fun provideOldJobsMessageApi(@Named("MESSAGE_API") retrofit: Retrofit): OldJobsMessageApi = retrofit.create(OldJobsMessageApi::class.java)

    @Provides
    @Singleton
    internal fun providePaymentApi(@Named("Payment_Api_Retrofit") retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    @Provides
    @Singleton
    internal fun provideProTeamApi(retrofit: Retrofit): ProTeamApi = retrofit.create(ProTeamApi::class.java)

    @Provides
    @Singleton
    internal fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    internal fun provideQuotesApi(retrofit: Retrofit): QuotesApi = retrofit.create(QuotesApi::class.java)

    @Provides
    @Singleton
    internal fun provideRatingsApi(retrofit: Retrofit): RatingsApi = retrofit.create(RatingsApi::class.java)

    /**
     * Responses of RawResponseApi go through the same unnamed Retrofit, and so the same
     * converters, as the typed APIs above.
     */
    @Provides
    @Singleton
    internal fun provideRawResponseApi(retrofit: Retrofit): RawResponseApi = retrofit.create(RawResponseApi::class.java)

    @Provides
    @Singleton
    internal fun provideReviewsApi(retrofit: Retrofit): ReviewsApi = retrofit.create(ReviewsApi::class.java)

    @Provides
    @Singleton
    internal fun provideServiceMasterApi(retrofit: Retrofit): ServiceMasterApi = retrofit.create(ServiceMasterApi::class.java)

    @Provides
    @Singleton
    internal fun provideServiceQuestionApi(retrofit: Retrofit): ServiceQuestionApi = retrofit.create(ServiceQuestionApi::class.java)

    @Provides
    @Singleton
    internal fun provideTermsConditionsApi(retrofit: Retrofit): TermsConditionsApi = retrofit.create(TermsConditionsApi::class.java)

    /**
     * This UsersApi is the data-layer interface. ServiceApiModule provides a different UsersApi
     * type from its own api package, so the two bindings do not collide.
     */
    @Provides
    @Singleton
    internal fun provideUsersApi(retrofit: Retrofit): UsersApi = retrofit.create(UsersApi::class.java)

    @Provides
    @Singleton
    internal fun bindsAuthRepository(repositoryImpl: AuthRepositoryImpl): AuthRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsCalendarRepository(repositoryImpl: CalendarRepositoryImpl): CalendarRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsConfigRepository(repositoryImpl: ConfigRepositoryImpl): ConfigRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsCreditCardRepository(repositoryImpl: CreditCardRepositoryImpl): CreditCardRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsDeviceRepository(repositoryImpl: DeviceRepositoryImpl): DeviceRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsGeoCodingRepository(repositoryImpl: GeoCodingRepositoryImpl): GeoCodingRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsImageUploadRepository(repositoryImpl: ImageUploadRepositoryImpl): ImageUploadRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsIterableRepository(repositoryImpl: IterableRepositoryImpl): IterableRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsJobRepository(repositoryImpl: JobRepositoryImpl): JobRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsJobDealRepository(repositoryImpl: JobDealRepositoryImpl): JobDealRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsJobSegmentRepository(repositoryImpl: JobSegmentRepositoryImpl): JobSegmentRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsLocaleResourcesRepository(repositoryImpl: LocaleResourcesRepositoryImpl): LocaleResourcesRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsLocationRepository(repositoryImpl: LocationRepositoryImpl): LocationRepository = repositoryImpl

    /**
     * LocationBncRepository is bound separately from LocationRepository, and its implementation
     * can reach the browse-and-contact host through LocationBncApi.
     */
    @Provides
    @Singleton
    internal fun bindsLocationBncRepository(repositoryImpl: LocationBncRepositoryImpl): LocationBncRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsLoggerRepository(repositoryImpl: LoggerRepositoryImpl): LoggerRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsNotificationRepository(repositoryImpl: NotificationRepositoryImpl): NotificationRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsOldJobsMessagesRepository(repositoryImpl: OldJobsMessagesRepositoryImpl): OldJobsMessagesRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsPaymentRepository(repositoryImpl: PaymentRepositoryImpl): PaymentRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsProTeamRepository(repositoryImpl: ProTeamRepositoryImpl): ProTeamRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsProfileRepository(repositoryImpl: ProfileRepositoryImpl): ProfileRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsQuotesRepository(repositoryImpl: QuotesRepositoryImpl): QuotesRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsRatingsRepository(repositoryImpl: RatingsRepositoryImpl): RatingsRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsReviewsRepository(repositoryImpl: ReviewsRepositoryImpl): ReviewsRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsServiceMasterRepository(repositoryImpl: ServiceMasterRepositoryImpl): ServiceMasterRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsServiceQuestionRepository(repositoryImpl: ServiceQuestionRepositoryImpl): ServiceQuestionRepository = repositoryImpl

    @Provides
    @Singleton
    internal fun bindsTermsConditionsRepository(repositoryImpl: TermsConditionsRepositoryImpl): TermsConditionsRepository = repositoryImpl

    /**
     * This UsersRepository is the data-layer type. ServiceApiModule binds a distinct
     * UsersRepository from another package, so a consumer's import decides which one it receives.
     */
    @Provides
    @Singleton
    internal fun bindsUsersRepository(repositoryImpl: UsersRepositoryImpl): UsersRepository = repositoryImpl
}
