/*
 * Fills three fields of an existing NewQuestionFragment from Dagger providers instead of building
 * the fragment itself. The constructor or create stores the providers and does no lookups.
 * injectMembers later takes one value from each provider and passes it to a static setter that
 * writes the matching field. Each setter can also be called alone to set a single field.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment;

import com.pelravel.armutha.helper.CurrencyFormatter;
import com.pelravel.armutha.ui.questions.bnc.vm.QuestionViewModelHelper;
import com.pelravel.armutha.utils.DataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewQuestionFragment_MembersInjector implements MembersInjector<NewQuestionFragment> {
  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public final Provider<QuestionViewModelHelper> questionViewModelHelperProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public NewQuestionFragment_MembersInjector(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<QuestionViewModelHelper> questionViewModelHelperProvider,
      Provider<DataSaver> dataSaverProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.questionViewModelHelperProvider = questionViewModelHelperProvider;
    this.dataSaverProvider = dataSaverProvider;
  }

  /**
   * Gives the same result as the constructor: it stores the three providers, and no provider is
   * queried until injectMembers runs.
   */
  public static MembersInjector<NewQuestionFragment> create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<QuestionViewModelHelper> questionViewModelHelperProvider,
      Provider<DataSaver> dataSaverProvider) {
    return new NewQuestionFragment_MembersInjector(currencyFormatterProvider, questionViewModelHelperProvider, dataSaverProvider);
  }

  @Override
  public void injectMembers(NewQuestionFragment instance) {
    // Providers are read at injection time, so whether the fragment gets a shared or a fresh
    // object depends on the scope of each binding, not on this class. If a provider throws here,
    // the fields after it stay unset.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectQuestionViewModelHelper(instance, questionViewModelHelperProvider.get());
    injectDataSaver(instance, dataSaverProvider.get());
  }

  /**
   * The write below comes from another class in the same package, so the target field must be at
   * least package-private.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.bnc.fragment.NewQuestionFragment.currencyFormatter")
  public static void injectCurrencyFormatter(NewQuestionFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.bnc.fragment.NewQuestionFragment.questionViewModelHelper")
  public static void injectQuestionViewModelHelper(NewQuestionFragment instance,
      QuestionViewModelHelper questionViewModelHelper) {
    instance.questionViewModelHelper = questionViewModelHelper;
  }

  /**
   * Stores the argument without a null check, so a null value is written into the field unchanged.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.bnc.fragment.NewQuestionFragment.dataSaver")
  public static void injectDataSaver(NewQuestionFragment instance, DataSaver dataSaver) {
    instance.dataSaver = dataSaver;
  }
}
