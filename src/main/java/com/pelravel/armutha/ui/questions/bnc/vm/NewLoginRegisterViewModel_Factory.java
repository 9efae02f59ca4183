/*
 * Builds NewLoginRegisterViewModel instances from seven Dagger providers covering user, location,
 * terms, and auth repositories, a DataSaver, a DeviceTokenManager, and the ArmutHAApp application
 * object. The providers are stored once, by the constructor or create. Each get call reads all
 * seven and hands them to the static newInstance, which calls the view model constructor. Callers
 * holding the dependencies can call newInstance directly.
 */
package com.pelravel.armutha.ui.questions.bnc.vm;

import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.manager.DeviceTokenManager;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.AuthRepository;
import com.pelravel.data.repository.LocationRepository;
import com.pelravel.data.repository.TermsConditionsRepository;
import com.pelravel.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewLoginRegisterViewModel_Factory implements Factory<NewLoginRegisterViewModel> {
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<TermsConditionsRepository> termsConditionsRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DeviceTokenManager> deviceTokenManagerProvider;

  public final Provider<ArmutHAApp> armutHAAppProvider;

  /**
   * Only stores the providers, so building the factory creates none of the seven dependencies;
   * every lookup waits for get.
   */
  public NewLoginRegisterViewModel_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<ArmutHAApp> armutHAAppProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.termsConditionsRepositoryProvider = termsConditionsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
    this.armutHAAppProvider = armutHAAppProvider;
  }

  /**
   * Nothing is cached, so each call yields a distinct view model, whatever the scope of the
   * objects the providers return.
   */
  @Override
  public NewLoginRegisterViewModel get() {
    // Providers are read once each, in parameter order. If one throws, no view model is built and
    // the values already fetched are dropped. The seven parameter types are all distinct, so a
    // misordered argument list fails to compile instead of silently swapping dependencies.
    return newInstance(usersRepositoryProvider.get(), dataSaverProvider.get(), locationRepositoryProvider.get(), termsConditionsRepositoryProvider.get(), authRepositoryProvider.get(), deviceTokenManagerProvider.get(), armutHAAppProvider.get());
  }

  /**
   * Gives the same result as the constructor and performs no lookups.
   */
  public static NewLoginRegisterViewModel_Factory create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<ArmutHAApp> armutHAAppProvider) {
    return new NewLoginRegisterViewModel_Factory(usersRepositoryProvider, dataSaverProvider, locationRepositoryProvider, termsConditionsRepositoryProvider, authRepositoryProvider, deviceTokenManagerProvider, armutHAAppProvider);
  }

  /**
   * Passes its arguments to the view model constructor unchanged, with no null checks of its own;
   * any validation is the constructor's job.
   */
  public static NewLoginRegisterViewModel newInstance(UsersRepository usersRepository,
      DataSaver dataSaver, LocationRepository locationRepository,
      TermsConditionsRepository termsConditionsRepository, AuthRepository authRepository,
      DeviceTokenManager deviceTokenManager, ArmutHAApp armutHAApp) {
    return new NewLoginRegisterViewModel(usersRepository, dataSaver, locationRepository, termsConditionsRepository, authRepository, deviceTokenManager, armutHAApp);
  }
}
