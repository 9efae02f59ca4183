/*
 * Builds CancelJobActivityViewModel objects for Dagger. The factory keeps a provider for the job
 * repository and one for the data saver. Each get() call asks both providers for values and passes
 * them to the constructor through newInstance.
 */
package com.pelravel.armutha.ui.cancelJob.vm;

import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.JobRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CancelJobActivityViewModel_Factory implements Factory<CancelJobActivityViewModel> {
  /**
   * Not resolved here, so no repository is created until get() runs.
   */
  public final Provider<JobRepository> jobRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public CancelJobActivityViewModel_Factory(Provider<JobRepository> jobRepositoryProvider,
      Provider<DataSaver> dataSaverProvider) {
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
  }

  @Override
  public CancelJobActivityViewModel get() {
    // Each call builds a new view model; any reuse of it is up to the caller.
    return newInstance(jobRepositoryProvider.get(), dataSaverProvider.get());
  }

  public static CancelJobActivityViewModel_Factory create(
      Provider<JobRepository> jobRepositoryProvider, Provider<DataSaver> dataSaverProvider) {
    return new CancelJobActivityViewModel_Factory(jobRepositoryProvider, dataSaverProvider);
  }

  public static CancelJobActivityViewModel newInstance(JobRepository jobRepository,
      DataSaver dataSaver) {
    return new CancelJobActivityViewModel(jobRepository, dataSaver);
  }
}
