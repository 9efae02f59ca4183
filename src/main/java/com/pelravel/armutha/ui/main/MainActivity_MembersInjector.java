/*
 * Fills nine dependency fields of an existing MainActivity from stored providers. The constructor
 * and create only keep the providers. injectMembers then resolves each provider and assigns the
 * result. usersRepository and dataSaver, which belong to the base activity, go through
 * BaseActivity_MembersInjector. The other seven go through this class's static setters, each of
 * which is a single field assignment. Every injectMembers call asks the providers again, so
 * calling it twice may replace the fields with other instances, depending on what the providers
 * return.
 */
package com.pelravel.armutha.ui.main;

import com.pelravel.armutha.BaseActivity_MembersInjector;
import com.pelravel.armutha.app.ArmutHAApp;
import com.pelravel.armutha.helper.AdjustEventHelper;
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.ConfigRepository;
import com.pelravel.data.repository.IterableRepository;
import com.pelravel.data.repository.NotificationRepository;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<AdjustEventHelper> adjustEventHelperProvider;

  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<IterableRepository> iterableRepositoryProvider;

  public final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public final Provider<ArmutHAApp> armutHAAppProvider;

  /**
   * Keeps the nine providers without calling any of them, so their dependencies are not created
   * until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IterableRepository> iterableRepositoryProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<ArmutHAApp> armutHAAppProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.adjustEventHelperProvider = adjustEventHelperProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.iterableRepositoryProvider = iterableRepositoryProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
    this.armutHAAppProvider = armutHAAppProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on the static setters.
   */
  public static MembersInjector<MainActivity> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IterableRepository> iterableRepositoryProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<ArmutHAApp> armutHAAppProvider) {
    return new MainActivity_MembersInjector(usersRepositoryProvider, dataSaverProvider, adjustEventHelperProvider, notificationRepositoryProvider, iterableRepositoryProvider, firebaseAnalyticsHelperProvider, configRepositoryProvider, sentinelHelperProvider, armutHAAppProvider);
  }

  /**
   * Base-class fields are assigned first and subclass fields after. If a provider throws partway
   * through, the fields before it are already set and those after it stay untouched.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass fields are set through BaseActivity_MembersInjector, the same helper
    // SearchServiceAlgoliaActivity_MembersInjector uses, so the base-class assignment code is
    // written in one place.
    BaseActivity_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BaseActivity_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectAdjustEventHelper(instance, adjustEventHelperProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectIterableRepository(instance, iterableRepositoryProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
    // armutHAAppProvider feeds the field named armutApp, not one named after the provider.
    // Renaming either side must keep this pairing.
    injectArmutApp(instance, armutHAAppProvider.get());
  }

  /**
   * The annotation records which MainActivity field the setter writes. The setter assigns the
   * field directly from another class, so the field cannot be private.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.adjustEventHelper")
  public static void injectAdjustEventHelper(MainActivity instance,
      AdjustEventHelper adjustEventHelper) {
    instance.adjustEventHelper = adjustEventHelper;
  }

  /**
   * Direct assignment with no null check, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.notificationRepository")
  public static void injectNotificationRepository(MainActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  /**
   * Static so the iterableRepository field can be assigned without building an injector or any
   * providers.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.iterableRepository")
  public static void injectIterableRepository(MainActivity instance,
      IterableRepository iterableRepository) {
    instance.iterableRepository = iterableRepository;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(MainActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.configRepository")
  public static void injectConfigRepository(MainActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Same pattern as the other setters: one plain field write, with nothing else changed on the
   * activity.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.sentinelHelper")
  public static void injectSentinelHelper(MainActivity instance, SentinelHelper sentinelHelper) {
    instance.sentinelHelper = sentinelHelper;
  }

  /**
   * The parameter and the field are named armutApp, although the value has type ArmutHAApp.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.MainActivity.armutApp")
  public static void injectArmutApp(MainActivity instance, ArmutHAApp armutApp) {
    instance.armutApp = armutApp;
  }
}
