/*
 * Builds a new LoginViewModel for each get call from six dependency providers, one per constructor
 * argument. The providers are only stored when the factory is built. get then resolves each of
 * them, in constructor-parameter order, and passes the values to newInstance, which calls the
 * LoginViewModel constructor directly. Whether two view models share a dependency depends on what
 * each provider returns, not on this class.
 */
package com.pelravel.armutha.ui.login.vm;

import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.manager.DeviceTokenManager;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.AuthRepository;
import com.pelravel.data.repository.TermsConditionsRepository;
import com.pelravel.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<DeviceTokenManager> deviceTokenManagerProvider;

  public final Provider<ArmutHAApp> armutHAAppProvider;

  public final Provider<TermsConditionsRepository> termsConditionsRepositoryProvider;

  /**
   * Only stores the providers and calls no provider's get, so no dependency is resolved until get
   * is called on this factory.
   */
  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<ArmutHAApp> armutHAAppProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
    this.armutHAAppProvider = armutHAAppProvider;
    this.termsConditionsRepositoryProvider = termsConditionsRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are asked left to right, so if one throws, the later ones are never called and
    // no view model is built.
    return newInstance(authRepositoryProvider.get(), usersRepositoryProvider.get(), dataSaverProvider.get(), deviceTokenManagerProvider.get(), armutHAAppProvider.get(), termsConditionsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor: each call returns a new factory, with no caching of
   * earlier ones.
   */
  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<ArmutHAApp> armutHAAppProvider,
      Provider<TermsConditionsRepository> termsConditionsRepositoryProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, usersRepositoryProvider, dataSaverProvider, deviceTokenManagerProvider, armutHAAppProvider, termsConditionsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the view model without any
   * providers. The argument order must match the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      UsersRepository usersRepository, DataSaver dataSaver, DeviceTokenManager deviceTokenManager,
      ArmutHAApp armutHAApp, TermsConditionsRepository termsConditionsRepository) {
    return new LoginViewModel(authRepository, usersRepository, dataSaver, deviceTokenManager, armutHAApp, termsConditionsRepository);
  }
}
