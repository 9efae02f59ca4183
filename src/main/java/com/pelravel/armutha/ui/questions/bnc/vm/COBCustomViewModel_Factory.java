/*
 * Builds COBCustomViewModel instances from five Dagger providers, one for each constructor
 * argument. The providers are stored once, by the constructor or create. Each get call then reads
 * all five and passes them, in order, to newInstance, which calls the view model constructor.
 * Because newInstance is static, a caller that already holds the five dependencies can build a
 * view model without any provider.
 */
package com.pelravel.armutha.ui.questions.bnc.vm;

import com.pelravel.armutha.helper.ResourceManager;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.LocaleResourcesRepository;
import com.pelravel.data.repository.TermsConditionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class COBCustomViewModel_Factory implements Factory<COBCustomViewModel> {
  public final Provider<JobRepository> jobRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<TermsConditionsRepository> termsConditionsRepositoryProvider;

  public final Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public COBCustomViewModel_Factory(Provider<JobRepository> jobRepositoryProvider,
      Provider<DataSaver> dataSaverProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.termsConditionsRepositoryProvider = termsConditionsRepositoryProvider;
    this.localeResourcesRepositoryProvider = localeResourcesRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new view model, even when the providers hand
   * back shared objects.
   */
  @Override
  public COBCustomViewModel get() {
    // Each provider is queried once per call, left to right. If one throws, no view model is built
    // and the values already fetched are dropped. All five parameter types differ, so a misordered
    // list fails to compile rather than swapping values.
    return newInstance(jobRepositoryProvider.get(), dataSaverProvider.get(), termsConditionsRepositoryProvider.get(), localeResourcesRepositoryProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Same result as the constructor; it only captures the providers and performs no lookups.
   */
  public static COBCustomViewModel_Factory create(Provider<JobRepository> jobRepositoryProvider,
      Provider<DataSaver> dataSaverProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<LocaleResourcesRepository> localeResourcesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new COBCustomViewModel_Factory(jobRepositoryProvider, dataSaverProvider, termsConditionsRepositoryProvider, localeResourcesRepositoryProvider, resourceManagerProvider);
  }

  public static COBCustomViewModel newInstance(JobRepository jobRepository, DataSaver dataSaver,
      TermsConditionsRepository termsConditionsRepository,
      LocaleResourcesRepository localeResourcesRepository, ResourceManager resourceManager) {
    return new COBCustomViewModel(jobRepository, dataSaver, termsConditionsRepository, localeResourcesRepository, resourceManager);
  }
}
