/*
 * Builds DateViewModel instances from a CalendarRepository, a DataSaver, a QuotesRepository and a
 * JobRepository. The factory stores one provider per dependency. get reads all four in constructor
 * order and hands the values to newInstance, which calls the constructor, so each get yields a new
 * view model. create and the constructor are equivalent ways to build the factory.
 */
package com.pelravel.armutha.ui.questions.vm;

import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.CalendarRepository;
import com.pelravel.data.repository.JobRepository;
import com.pelravel.data.repository.QuotesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DateViewModel_Factory implements Factory<DateViewModel> {
  /**
   * The four provider fields are set once in the constructor and are final, so the factory's
   * dependency sources cannot change after creation.
   */
  public final Provider<CalendarRepository> calendarRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<QuotesRepository> quotesRepositoryProvider;

  public final Provider<JobRepository> jobRepositoryProvider;

  public DateViewModel_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  @Override
  public DateViewModel get() {
    // Providers are read left to right: calendar, saver, quotes, then jobs. If an earlier one
    // throws, the later ones are not read and no view model is made.
    return newInstance(calendarRepositoryProvider.get(), dataSaverProvider.get(), quotesRepositoryProvider.get(), jobRepositoryProvider.get());
  }

  public static DateViewModel_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<DataSaver> dataSaverProvider, Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    return new DateViewModel_Factory(calendarRepositoryProvider, dataSaverProvider, quotesRepositoryProvider, jobRepositoryProvider);
  }

  /**
   * Argument order here must match the DateViewModel constructor, since values are passed straight
   * through.
   */
  public static DateViewModel newInstance(CalendarRepository calendarRepository, DataSaver dataSaver,
      QuotesRepository quotesRepository, JobRepository jobRepository) {
    return new DateViewModel(calendarRepository, dataSaver, quotesRepository, jobRepository);
  }
}
