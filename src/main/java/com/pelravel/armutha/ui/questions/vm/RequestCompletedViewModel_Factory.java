/*
 * Builds RequestCompletedViewModel objects from four dependencies held as Providers. get() asks
 * each Provider for its current value in the order data saver, service master repository, app, job
 * repository. It passes those values to newInstance, which calls the view model constructor, so
 * each get() call produces a new view model. create() is a static equivalent of the constructor.
 */
package com.pelravel.armutha.ui.questions.vm;

import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.ServiceMasterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestCompletedViewModel_Factory implements Factory<RequestCompletedViewModel> {
  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<ServiceMasterRepository> serviceMasterRepositoryProvider;

  public final Provider<ArmutHAApp> armutHAAppProvider;

  public final Provider<JobRepository> jobRepositoryProvider;

  public RequestCompletedViewModel_Factory(Provider<DataSaver> dataSaverProvider,
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider,
      Provider<ArmutHAApp> armutHAAppProvider, Provider<JobRepository> jobRepositoryProvider) {
    this.dataSaverProvider = dataSaverProvider;
    this.serviceMasterRepositoryProvider = serviceMasterRepositoryProvider;
    this.armutHAAppProvider = armutHAAppProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  @Override
  public RequestCompletedViewModel get() {
    // If one Provider throws, the later ones are not asked and no view model is built. For
    // example, a failure in armutHAAppProvider means jobRepositoryProvider is never called.
    return newInstance(dataSaverProvider.get(), serviceMasterRepositoryProvider.get(), armutHAAppProvider.get(), jobRepositoryProvider.get());
  }

  public static RequestCompletedViewModel_Factory create(Provider<DataSaver> dataSaverProvider,
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider,
      Provider<ArmutHAApp> armutHAAppProvider, Provider<JobRepository> jobRepositoryProvider) {
    return new RequestCompletedViewModel_Factory(dataSaverProvider, serviceMasterRepositoryProvider, armutHAAppProvider, jobRepositoryProvider);
  }

  /**
   * Parameter order must match the RequestCompletedViewModel constructor; because the four types
   * are distinct, a mismatch is a compile error.
   */
  public static RequestCompletedViewModel newInstance(DataSaver dataSaver,
      ServiceMasterRepository serviceMasterRepository, ArmutHAApp armutHAApp,
      JobRepository jobRepository) {
    return new RequestCompletedViewModel(dataSaver, serviceMasterRepository, armutHAApp, jobRepository);
  }
}
