/*
 * Assigns a CurrencyFormatter and a DataSaver to the matching fields of a QuestionFragment.
 * injectMembers asks each provider for one value, formatter first and saver second, and passes it
 * to a static setter. The static setters can also be called directly with ready values.
 */
package com.pelravel.armutha.ui.questions.fragment;

import com.pelravel.armutha.helper.CurrencyFormatter;
import com.pelravel.armutha.utils.DataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  /**
   * Queried on each injectMembers call. Whether it yields a shared or a fresh formatter depends on
   * how it was bound.
   */
  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public QuestionFragment_MembersInjector(Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DataSaver> dataSaverProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dataSaverProvider = dataSaverProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DataSaver> dataSaverProvider) {
    return new QuestionFragment_MembersInjector(currencyFormatterProvider, dataSaverProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // Calling this twice on the same fragment overwrites both fields with whatever the providers
    // return at that moment.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectDataSaver(instance, dataSaverProvider.get());
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.fragment.QuestionFragment.currencyFormatter")
  public static void injectCurrencyFormatter(QuestionFragment instance,
      CurrencyFormatter currencyFormatter) {
    // Writes the field directly, so the field must be visible from this package. A null argument
    // is stored as is.
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.fragment.QuestionFragment.dataSaver")
  public static void injectDataSaver(QuestionFragment instance, DataSaver dataSaver) {
    instance.dataSaver = dataSaver;
  }
}
