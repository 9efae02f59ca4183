/*
 * Fills the injected fields of an OldJobsFragment. injectMembers asks each of its three providers
 * for one value. It passes the users repository and data saver to BasicFragment_MembersInjector,
 * then stores the sentinel helper through this class's own static setter. Callers holding a helper
 * can call that setter directly without the providers.
 */
package com.pelravel.armutha.ui.dashboard;

import com.pelravel.armutha.fragments.BasicFragment_MembersInjector;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OldJobsFragment_MembersInjector implements MembersInjector<OldJobsFragment> {
  /**
   * Resolved again for every injectMembers call; two fragments share an object only if its binding
   * is scoped.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public OldJobsFragment_MembersInjector(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<SentinelHelper> sentinelHelperProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
  }

  public static MembersInjector<OldJobsFragment> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    return new OldJobsFragment_MembersInjector(usersRepositoryProvider, dataSaverProvider, sentinelHelperProvider);
  }

  @Override
  public void injectMembers(OldJobsFragment instance) {
    // The base-fragment fields come first and the subclass's own field last, matching the order
    // used for inherited members.
    BasicFragment_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BasicFragment_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
  }

  /**
   * Assigns the named field directly, so it must be reachable from this package, and a null helper
   * is stored as null.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.dashboard.OldJobsFragment.sentinelHelper")
  public static void injectSentinelHelper(OldJobsFragment instance, SentinelHelper sentinelHelper) {
    instance.sentinelHelper = sentinelHelper;
  }
}
