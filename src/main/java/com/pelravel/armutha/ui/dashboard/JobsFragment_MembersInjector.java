/*
 * Fills the injected fields of a JobsFragment. injectMembers takes one value from each of three
 * providers. It writes the users repository and data saver through BasicFragment_MembersInjector's
 * setters, then the sentinel helper through this class's static setter. That setter can also be
 * used directly by code that already has a helper.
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
public final class JobsFragment_MembersInjector implements MembersInjector<JobsFragment> {
  /**
   * The providers are queried on every injectMembers call, so sharing between fragments depends on
   * each type's binding scope.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  public JobsFragment_MembersInjector(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<SentinelHelper> sentinelHelperProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
  }

  public static MembersInjector<JobsFragment> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    return new JobsFragment_MembersInjector(usersRepositoryProvider, dataSaverProvider, sentinelHelperProvider);
  }

  @Override
  public void injectMembers(JobsFragment instance) {
    // The fields declared on BasicFragment are set first, then the field this fragment declares.
    BasicFragment_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BasicFragment_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
  }

  /**
   * The annotation names the field written here. It is a direct assignment with no null check, so
   * the field must be visible from this package.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.dashboard.JobsFragment.sentinelHelper")
  public static void injectSentinelHelper(JobsFragment instance, SentinelHelper sentinelHelper) {
    instance.sentinelHelper = sentinelHelper;
  }
}
