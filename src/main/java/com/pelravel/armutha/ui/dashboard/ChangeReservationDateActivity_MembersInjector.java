/*
 * Fills the injected fields of a ChangeReservationDateActivity. injectMembers reads one value from
 * each of three providers. It passes the users repository and data saver to
 * BaseActivity_MembersInjector's setters. It then sets the job repository through this class's own
 * static setter. That setter can also be called directly when a repository is already in hand.
 */
package com.pelravel.armutha.ui.dashboard;

import com.pelravel.armutha.BaseActivity_MembersInjector;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.UsersRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChangeReservationDateActivity_MembersInjector implements MembersInjector<ChangeReservationDateActivity> {
  /**
   * Every injectMembers call asks the providers again, so two activities get the same repository
   * only if the binding is scoped.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<JobRepository> jobRepositoryProvider;

  public ChangeReservationDateActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  public static MembersInjector<ChangeReservationDateActivity> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    return new ChangeReservationDateActivity_MembersInjector(usersRepositoryProvider, dataSaverProvider, jobRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangeReservationDateActivity instance) {
    // The inherited base-activity fields are set first, then the field this activity declares
    // itself.
    BaseActivity_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BaseActivity_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
  }

  /**
   * Writes the named field directly. The field therefore cannot be private, and the value is
   * stored without a null check.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.dashboard.ChangeReservationDateActivity.jobRepository")
  public static void injectJobRepository(ChangeReservationDateActivity instance,
      JobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }
}
