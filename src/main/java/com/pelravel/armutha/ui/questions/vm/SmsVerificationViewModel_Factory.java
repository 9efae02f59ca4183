/*
 * Builds SmsVerificationViewModel objects from six dependencies held as Providers, including a
 * libphonenumber PhoneNumberUtil. Each get() resolves all six Providers in constructor order and
 * passes the values to newInstance, which calls the view model constructor, so every call yields a
 * new view model. The factory stores nothing else. create() returns a fresh factory wrapping the
 * same Providers, equivalent to calling the constructor.
 */
package com.pelravel.armutha.ui.questions.vm;

import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.helper.ResourceManager;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.ConfigRepository;
import com.pelravel.data.repository.UsersRepository;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SmsVerificationViewModel_Factory implements Factory<SmsVerificationViewModel> {
  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ArmutHAApp> armutHAAppProvider;

  public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Providers are stored without being resolved, so no repository or PhoneNumberUtil is obtained
   * until get() runs. A null Provider is only noticed as a NullPointerException inside get().
   */
  public SmsVerificationViewModel_Factory(Provider<DataSaver> dataSaverProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<ArmutHAApp> armutHAAppProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.dataSaverProvider = dataSaverProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.armutHAAppProvider = armutHAAppProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SmsVerificationViewModel get() {
    // Resolution runs left to right, so an exception from configRepositoryProvider stops
    // armutHAAppProvider, phoneNumberUtilProvider and resourceManagerProvider from being asked.
    return newInstance(dataSaverProvider.get(), usersRepositoryProvider.get(), configRepositoryProvider.get(), armutHAAppProvider.get(), phoneNumberUtilProvider.get(), resourceManagerProvider.get());
  }

  public static SmsVerificationViewModel_Factory create(Provider<DataSaver> dataSaverProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<ArmutHAApp> armutHAAppProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new SmsVerificationViewModel_Factory(dataSaverProvider, usersRepositoryProvider, configRepositoryProvider, armutHAAppProvider, phoneNumberUtilProvider, resourceManagerProvider);
  }

  /**
   * Callers that already hold the six objects can build the view model here directly; the
   * parameter list mirrors the constructor it calls.
   */
  public static SmsVerificationViewModel newInstance(DataSaver dataSaver,
      UsersRepository usersRepository, ConfigRepository configRepository, ArmutHAApp armutHAApp,
      PhoneNumberUtil phoneNumberUtil, ResourceManager resourceManager) {
    return new SmsVerificationViewModel(dataSaver, usersRepository, configRepository, armutHAApp, phoneNumberUtil, resourceManager);
  }
}
