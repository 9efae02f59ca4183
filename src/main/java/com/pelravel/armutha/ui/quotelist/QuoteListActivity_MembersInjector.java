/*
 * Copies dependencies from four providers into a QuoteListActivity. injectMembers calls get() on
 * each provider once per call and hands the users repository and data saver to BaseActivity's own
 * injector. It then stores the quotes and job repositories through the static setters below. The
 * static create method builds the same object as the constructor, and each static inject method
 * can be called alone to set one field.
 */
package com.pelravel.armutha.ui.quotelist;

import com.pelravel.armutha.BaseActivity_MembersInjector;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.QuotesRepository;
import com.pelravel.data.repository.UsersRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QuoteListActivity_MembersInjector implements MembersInjector<QuoteListActivity> {
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<QuotesRepository> quotesRepositoryProvider;

  public final Provider<JobRepository> jobRepositoryProvider;

  public QuoteListActivity_MembersInjector(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  public static MembersInjector<QuoteListActivity> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    return new QuoteListActivity_MembersInjector(usersRepositoryProvider, dataSaverProvider, quotesRepositoryProvider, jobRepositoryProvider);
  }

  /**
   * Base-class fields are set before this class's own fields. Whether each get() yields a fresh or
   * a shared instance depends on how that type is bound, not on this code.
   */
  @Override
  public void injectMembers(QuoteListActivity instance) {
    BaseActivity_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BaseActivity_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectQuotesRepository(instance, quotesRepositoryProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, and the direct assignment needs that
   * field to be non-private.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.quotelist.QuoteListActivity.quotesRepository")
  public static void injectQuotesRepository(QuoteListActivity instance,
      QuotesRepository quotesRepository) {
    instance.quotesRepository = quotesRepository;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.quotelist.QuoteListActivity.jobRepository")
  public static void injectJobRepository(QuoteListActivity instance, JobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }
}
