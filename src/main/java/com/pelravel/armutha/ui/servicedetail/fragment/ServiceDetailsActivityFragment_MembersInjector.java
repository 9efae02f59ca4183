/*
 * Fills the injectable fields of a ServiceDetailsActivityFragment from four providers.
 * injectMembers calls get() once on each provider and passes the users repository and data saver
 * to BasicFragment's injector for the inherited fields. It then sets the sentinel and adjust event
 * helpers through this class's static methods. create is a static factory with the same parameters
 * as the constructor.
 */
package com.pelravel.armutha.ui.servicedetail.fragment;

import com.pelravel.armutha.fragments.BasicFragment_MembersInjector;
import com.pelravel.armutha.helper.AdjustEventHelper;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceDetailsActivityFragment_MembersInjector implements MembersInjector<ServiceDetailsActivityFragment> {
  /**
   * Providers are held rather than instances, so each injectMembers call fetches values anew and
   * one injector can serve many fragments.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public final Provider<AdjustEventHelper> adjustEventHelperProvider;

  public ServiceDetailsActivityFragment_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
    this.adjustEventHelperProvider = adjustEventHelperProvider;
  }

  public static MembersInjector<ServiceDetailsActivityFragment> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<SentinelHelper> sentinelHelperProvider,
      Provider<AdjustEventHelper> adjustEventHelperProvider) {
    return new ServiceDetailsActivityFragment_MembersInjector(usersRepositoryProvider, dataSaverProvider, sentinelHelperProvider, adjustEventHelperProvider);
  }

  /**
   * Inherited fields are set first, then this class's own two.
   */
  @Override
  public void injectMembers(ServiceDetailsActivityFragment instance) {
    BasicFragment_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BasicFragment_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
    injectAdjustEventHelper(instance, adjustEventHelperProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so whatever the provider returned is stored as
   * is; the annotation records which field is the target.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.servicedetail.fragment.ServiceDetailsActivityFragment.sentinelHelper")
  public static void injectSentinelHelper(ServiceDetailsActivityFragment instance,
      SentinelHelper sentinelHelper) {
    instance.sentinelHelper = sentinelHelper;
  }

  /**
   * Same pattern for the adjust event helper; calling it alone changes only that field.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.servicedetail.fragment.ServiceDetailsActivityFragment.adjustEventHelper")
  public static void injectAdjustEventHelper(ServiceDetailsActivityFragment instance,
      AdjustEventHelper adjustEventHelper) {
    instance.adjustEventHelper = adjustEventHelper;
  }
}
