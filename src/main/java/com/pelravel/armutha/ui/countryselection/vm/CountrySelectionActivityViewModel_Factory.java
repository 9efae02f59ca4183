/*
 * Creates CountrySelectionActivityViewModel objects for Dagger. The factory holds providers for
 * the location repository, data saver and auth repository. Each get() call resolves all three at
 * call time and passes them, in that order, to the constructor through newInstance. create()
 * builds the factory from providers. newInstance lets a caller that already has the three values
 * skip the providers.
 */
package com.pelravel.armutha.ui.countryselection.vm;

import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.AuthRepository;
import com.pelravel.data.repository.LocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CountrySelectionActivityViewModel_Factory implements Factory<CountrySelectionActivityViewModel> {
  /**
   * Stored, not resolved, so none of the three dependencies is created until get() runs.
   */
  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public CountrySelectionActivityViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CountrySelectionActivityViewModel get() {
    // Each call makes a new view model and a fresh request to every provider; keeping one instance
    // is left to the caller.
    return newInstance(locationRepositoryProvider.get(), dataSaverProvider.get(), authRepositoryProvider.get());
  }

  public static CountrySelectionActivityViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new CountrySelectionActivityViewModel_Factory(locationRepositoryProvider, dataSaverProvider, authRepositoryProvider);
  }

  public static CountrySelectionActivityViewModel newInstance(
      LocationRepository locationRepository, DataSaver dataSaver,
      AuthRepository authRepository) {
    return new CountrySelectionActivityViewModel(locationRepository, dataSaver, authRepository);
  }
}
