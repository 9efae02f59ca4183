/*
 * Builds LocationViewModel instances from a LocationRepository, a DataSaver and a UsersRepository.
 * get draws one value from each stored provider in that order and passes them to newInstance,
 * which calls the constructor. Each get therefore creates a new view model.
 */
package com.pelravel.armutha.ui.questions.vm;

import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.LocationRepository;
import com.pelravel.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  /**
   * Stored once and read on every get call.
   */
  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public LocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<UsersRepository> usersRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    // Order matters: location, saver, users match the constructor's parameters. An exception from
    // any provider stops creation.
    return newInstance(locationRepositoryProvider.get(), dataSaverProvider.get(), usersRepositoryProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<UsersRepository> usersRepositoryProvider) {
    return new LocationViewModel_Factory(locationRepositoryProvider, dataSaverProvider, usersRepositoryProvider);
  }

  public static LocationViewModel newInstance(LocationRepository locationRepository,
      DataSaver dataSaver, UsersRepository usersRepository) {
    // Takes the dependencies as given, with no null checks in this method.
    return new LocationViewModel(locationRepository, dataSaver, usersRepository);
  }
}
