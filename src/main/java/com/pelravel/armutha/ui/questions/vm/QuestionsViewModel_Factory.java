/*
 * Builds QuestionsViewModel objects from twenty dependencies that are held as Provider handles.
 * The constructor or the static create method stores one Provider per dependency. Each later call
 * to get() asks every Provider for its current value and hands the twenty results, in a fixed
 * order, to newInstance, which calls the QuestionsViewModel constructor directly. The factory
 * caches nothing itself, so each get() yields a new QuestionsViewModel. The dependencies that view
 * model receives are whatever the Providers return at that moment, shared or new depending on how
 * each one is bound. Code that already holds the dependency objects can call newInstance and skip
 * the Providers entirely.
 */
package com.pelravel.armutha.ui.questions.vm;

import androidx.lifecycle.SavedStateHandle;

import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.helper.AdjustEventHelper;
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper;
import com.pelravel.armutha.helper.RemoteConfigHelper;
import com.pelravel.armutha.helper.ResourceManager;
import com.pelravel.armutha.manager.DeviceTokenManager;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.AuthRepository;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.JobSegmentRepository;
import com.pelravel.data.repository.LocaleResourcesRepository;
import com.pelravel.data.repository.LoggerRepository;
import com.pelravel.data.repository.PaymentRepository;
import com.pelravel.data.repository.ServiceMasterRepository;
import com.pelravel.data.repository.ServiceQuestionRepository;
import com.pelravel.data.repository.TermsConditionsRepository;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory interface lets the dependency graph treat this object as a
 * Provider of QuestionsViewModel. Its only state is the final Provider fields, which are fixed at
 * construction.
 */
@DaggerGenerated
public final class QuestionsViewModel_Factory implements Factory<QuestionsViewModel> {
  /**
   * Every Provider field is final and is read only inside get(). A Provider is not resolved until
   * get() runs, so building the factory creates no repository or helper.
   */
  public final Provider<ServiceQuestionRepository> serviceQuestionRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<ArmutHAApp> armutHAAppProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<JobRepository> jobRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<DeviceTokenManager> deviceTokenManagerProvider;

  public final Provider<JobSegmentRepository> jobSegmentRepositoryProvider;

  public final Provider<ServiceMasterRepository> serviceMasterRepositoryProvider;

  public final Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider;

  public final Provider<AdjustEventHelper> adjustEventHelperProvider;

  public final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public final Provider<PaymentRepository> paymentRepositoryProvider;

  public final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<TermsConditionsRepository> termsConditionsRepositoryProvider;

  public final Provider<LoggerRepository> loggerRepositoryProvider;

  /**
   * This Provider is queried on each get() call like the others, so each QuestionsViewModel
   * receives the SavedStateHandle it returns at the moment that view model is created.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Takes the twenty Providers in the same order as the QuestionsViewModel constructor parameters.
   * The types are all distinct, so passing them in another order fails to compile rather than
   * mixing up dependencies. Null Providers are not checked here; they would only surface as a
   * NullPointerException when get() dereferences them.
   */
  public QuestionsViewModel_Factory(
      Provider<ServiceQuestionRepository> serviceQuestionRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<ArmutHAApp> armutHAAppProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<JobSegmentRepository> jobSegmentRepositoryProvider,
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider,
      Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<LoggerRepository> loggerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The assignments only copy references; nothing is resolved or validated until get() is
    // called.
    this.serviceQuestionRepositoryProvider = serviceQuestionRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.armutHAAppProvider = armutHAAppProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
    this.jobSegmentRepositoryProvider = jobSegmentRepositoryProvider;
    this.serviceMasterRepositoryProvider = serviceMasterRepositoryProvider;
    this.localeResourcesRepositoryProvider = localeResourcesRepositoryProvider;
    this.adjustEventHelperProvider = adjustEventHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.termsConditionsRepositoryProvider = termsConditionsRepositoryProvider;
    this.loggerRepositoryProvider = loggerRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuestionsViewModel get() {
    // Resolves the Providers left to right in constructor order. If one Provider throws, the ones
    // after it are never asked and no QuestionsViewModel is built. For example, a failure in
    // gsonProvider leaves deviceTokenManagerProvider through savedStateHandleProvider uncalled.
    return newInstance(serviceQuestionRepositoryProvider.get(), dataSaverProvider.get(), armutHAAppProvider.get(), usersRepositoryProvider.get(), jobRepositoryProvider.get(), authRepositoryProvider.get(), gsonProvider.get(), deviceTokenManagerProvider.get(), jobSegmentRepositoryProvider.get(), serviceMasterRepositoryProvider.get(), localeResourcesRepositoryProvider.get(), adjustEventHelperProvider.get(), firebaseAnalyticsHelperProvider.get(), paymentRepositoryProvider.get(), remoteConfigHelperProvider.get(), sentinelHelperProvider.get(), resourceManagerProvider.get(), termsConditionsRepositoryProvider.get(), loggerRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so code wiring the graph can obtain
   * a factory without using new. Each call returns a distinct factory rather than a shared one.
   */
  public static QuestionsViewModel_Factory create(
      Provider<ServiceQuestionRepository> serviceQuestionRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<ArmutHAApp> armutHAAppProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<JobSegmentRepository> jobSegmentRepositoryProvider,
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider,
      Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<LoggerRepository> loggerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the Providers through unchanged and in the same order, so a factory built here
    // behaves like one built with the constructor.
    return new QuestionsViewModel_Factory(serviceQuestionRepositoryProvider, dataSaverProvider, armutHAAppProvider, usersRepositoryProvider, jobRepositoryProvider, authRepositoryProvider, gsonProvider, deviceTokenManagerProvider, jobSegmentRepositoryProvider, serviceMasterRepositoryProvider, localeResourcesRepositoryProvider, adjustEventHelperProvider, firebaseAnalyticsHelperProvider, paymentRepositoryProvider, remoteConfigHelperProvider, sentinelHelperProvider, resourceManagerProvider, termsConditionsRepositoryProvider, loggerRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds a QuestionsViewModel from already-resolved objects, with no Provider involved. get()
   * funnels through here, so any change to the QuestionsViewModel constructor signature must be
   * mirrored in this parameter list, in get(), in create() and in the constructor above.
   */
  public static QuestionsViewModel newInstance(ServiceQuestionRepository serviceQuestionRepository,
      DataSaver dataSaver, ArmutHAApp armutHAApp, UsersRepository usersRepository,
      JobRepository jobRepository, AuthRepository authRepository, Gson gson,
      DeviceTokenManager deviceTokenManager, JobSegmentRepository jobSegmentRepository,
      ServiceMasterRepository serviceMasterRepository,
      LocaleResourcesRepository localeResourcesRepository, AdjustEventHelper adjustEventHelper,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper, PaymentRepository paymentRepository,
      RemoteConfigHelper remoteConfigHelper, SentinelHelper sentinelHelper,
      ResourceManager resourceManager, TermsConditionsRepository termsConditionsRepository,
      LoggerRepository loggerRepository, SavedStateHandle savedStateHandle) {
    return new QuestionsViewModel(serviceQuestionRepository, dataSaver, armutHAApp, usersRepository, jobRepository, authRepository, gson, deviceTokenManager, jobSegmentRepository, serviceMasterRepository, localeResourcesRepository, adjustEventHelper, firebaseAnalyticsHelper, paymentRepository, remoteConfigHelper, sentinelHelper, resourceManager, termsConditionsRepository, loggerRepository, savedStateHandle);
  }
}
