/*
 * Builds NewQuestionsViewModel instances from fourteen Dagger providers: repositories, analytics
 * and event helpers, a resource manager, a DataSaver, the ArmutHAApp application object, and
 * QuestionViewModelHelper. The providers are stored once, by the constructor or create. Each get
 * call reads all fourteen and passes them to the static newInstance, which calls the view model
 * constructor. QuestionViewModelHelper is also injected into NewQuestionFragment by its members
 * injector, but whether both receive the same object depends on that binding's scope, not on these
 * classes.
 */
package com.pelravel.armutha.ui.questions.bnc.vm;

import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.helper.AdjustEventHelper;
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper;
import com.pelravel.armutha.helper.ResourceManager;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.LocaleResourcesRepository;
import com.pelravel.data.repository.LoggerRepository;
import com.pelravel.data.repository.ServiceMasterRepository;
import com.pelravel.data.repository.ServiceQuestionRepository;
import com.pelravel.data.repository.TermsConditionsRepository;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewQuestionsViewModel_Factory implements Factory<NewQuestionsViewModel> {
  /**
   * Like the other provider fields, it is final and set only in the constructor, so each get call
   * uses the same fourteen providers.
   */
  public final Provider<ServiceMasterRepository> serviceMasterRepositoryProvider;

  public final Provider<AdjustEventHelper> adjustEventHelperProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public final Provider<DataSaver> dataSaverProvider;

  /**
   * This application provider type is also taken by NewLoginRegisterViewModel_Factory, so both
   * view models can reach the same application object.
   */
  public final Provider<ArmutHAApp> armutHAAppProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<ServiceQuestionRepository> serviceQuestionRepositoryProvider;

  public final Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider;

  public final Provider<LoggerRepository> loggerRepositoryProvider;

  public final Provider<TermsConditionsRepository> termsConditionsRepositoryProvider;

  public final Provider<JobRepository> jobRepositoryProvider;

  /**
   * The helper provider is read only when get runs, so a factory can exist before anything the
   * helper depends on is ready.
   */
  public final Provider<QuestionViewModelHelper> questionViewModelHelperProvider;

  /**
   * Only assigns fields and queries no provider, so creating the factory builds none of the
   * fourteen dependencies.
   */
  public NewQuestionsViewModel_Factory(
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<DataSaver> dataSaverProvider, Provider<ArmutHAApp> armutHAAppProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ServiceQuestionRepository> serviceQuestionRepositoryProvider,
      Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider,
      Provider<LoggerRepository> loggerRepositoryProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<QuestionViewModelHelper> questionViewModelHelperProvider) {
    this.serviceMasterRepositoryProvider = serviceMasterRepositoryProvider;
    this.adjustEventHelperProvider = adjustEventHelperProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.armutHAAppProvider = armutHAAppProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.serviceQuestionRepositoryProvider = serviceQuestionRepositoryProvider;
    this.localeResourcesRepositoryProvider = localeResourcesRepositoryProvider;
    this.loggerRepositoryProvider = loggerRepositoryProvider;
    this.termsConditionsRepositoryProvider = termsConditionsRepositoryProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.questionViewModelHelperProvider = questionViewModelHelperProvider;
  }

  /**
   * Nothing is cached, so each call returns a new view model. Because a new helper and new
   * repositories may be built on every call, how many copies exist depends on the scopes behind
   * the providers.
   */
  @Override
  public NewQuestionsViewModel get() {
    // Providers are queried once each, in parameter order. If any throws, no view model is built
    // and the values already fetched are dropped. All fourteen parameter types are distinct, so a
    // reordered list fails to compile instead of passing a dependency to the wrong slot.
    return newInstance(serviceMasterRepositoryProvider.get(), adjustEventHelperProvider.get(), sentinelHelperProvider.get(), resourceManagerProvider.get(), firebaseAnalyticsHelperProvider.get(), dataSaverProvider.get(), armutHAAppProvider.get(), usersRepositoryProvider.get(), serviceQuestionRepositoryProvider.get(), localeResourcesRepositoryProvider.get(), loggerRepositoryProvider.get(), termsConditionsRepositoryProvider.get(), jobRepositoryProvider.get(), questionViewModelHelperProvider.get());
  }

  /**
   * Same result as the constructor: it captures the providers and reads none of them.
   */
  public static NewQuestionsViewModel_Factory create(
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<DataSaver> dataSaverProvider, Provider<ArmutHAApp> armutHAAppProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ServiceQuestionRepository> serviceQuestionRepositoryProvider,
      Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider,
      Provider<LoggerRepository> loggerRepositoryProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<QuestionViewModelHelper> questionViewModelHelperProvider) {
    return new NewQuestionsViewModel_Factory(serviceMasterRepositoryProvider, adjustEventHelperProvider, sentinelHelperProvider, resourceManagerProvider, firebaseAnalyticsHelperProvider, dataSaverProvider, armutHAAppProvider, usersRepositoryProvider, serviceQuestionRepositoryProvider, localeResourcesRepositoryProvider, loggerRepositoryProvider, termsConditionsRepositoryProvider, jobRepositoryProvider, questionViewModelHelperProvider);
  }

  /**
   * Builds a view model without providers by passing its arguments straight to the constructor,
   * with no null checks here.
   */
  public static NewQuestionsViewModel newInstance(ServiceMasterRepository serviceMasterRepository,
      AdjustEventHelper adjustEventHelper, SentinelHelper sentinelHelper,
      ResourceManager resourceManager, FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      DataSaver dataSaver, ArmutHAApp armutHAApp, UsersRepository usersRepository,
      ServiceQuestionRepository serviceQuestionRepository,
      LocaleResourcesRepository localeResourcesRepository, LoggerRepository loggerRepository,
      TermsConditionsRepository termsConditionsRepository, JobRepository jobRepository,
      QuestionViewModelHelper questionViewModelHelper) {
    return new NewQuestionsViewModel(serviceMasterRepository, adjustEventHelper, sentinelHelper, resourceManager, firebaseAnalyticsHelper, dataSaver, armutHAApp, usersRepository, serviceQuestionRepository, localeResourcesRepository, loggerRepository, termsConditionsRepository, jobRepository, questionViewModelHelper);
  }
}
