/*
 * Fills the injected fields of a CountrySelectionActivity. injectMembers takes one value from each
 * of four providers. It first writes the users repository and data saver through
 * BaseActivity_MembersInjector's setters. It then writes the location repository and sentinel
 * helper through this class's static setters. Callers that already hold a value can use those
 * static setters directly, without going through the providers.
 */
package com.pelravel.armutha.ui.countryselection;

import com.pelravel.armutha.BaseActivity_MembersInjector;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.LocationRepository;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CountrySelectionActivity_MembersInjector implements MembersInjector<CountrySelectionActivity> {
  /**
   * Each provider is asked once per injectMembers call, so whether activities share one object
   * depends on how that type is bound.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public CountrySelectionActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
  }

  public static MembersInjector<CountrySelectionActivity> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    return new CountrySelectionActivity_MembersInjector(usersRepositoryProvider, dataSaverProvider, locationRepositoryProvider, sentinelHelperProvider);
  }

  @Override
  public void injectMembers(CountrySelectionActivity instance) {
    // Fields declared on the base activity are set before the subclass's own fields, in the order
    // Dagger uses for inherited members.
    BaseActivity_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BaseActivity_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The assignment is direct, so the
   * field must stay reachable from this package, and a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.countryselection.CountrySelectionActivity.locationRepository")
  public static void injectLocationRepository(CountrySelectionActivity instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  /**
   * Works the same way as the location setter: a plain field write with no check on the value.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.countryselection.CountrySelectionActivity.sentinelHelper")
  public static void injectSentinelHelper(CountrySelectionActivity instance,
      SentinelHelper sentinelHelper) {
    instance.sentinelHelper = sentinelHelper;
  }
}
