/*
 * Fills the DataSaver and SentinelHelper fields of a ReservationDateSelectionFragment. The
 * instance holds one provider per field. injectMembers takes a value from each, saver first and
 * helper second, and assigns it through a static setter. The setters are public and static, so
 * other injectors can reuse them to set these fields without this instance.
 */
package com.pelravel.armutha.ui.questions.fragment;

import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.sentinelclient.SentinelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReservationDateSelectionFragment_MembersInjector implements MembersInjector<ReservationDateSelectionFragment> {
  public final Provider<DataSaver> dataSaverProvider;

  /**
   * Read once per injectMembers call, after the DataSaver provider.
   */
  public final Provider<SentinelHelper> sentinelHelperProvider;

  public ReservationDateSelectionFragment_MembersInjector(Provider<DataSaver> dataSaverProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    this.dataSaverProvider = dataSaverProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
  }

  public static MembersInjector<ReservationDateSelectionFragment> create(
      Provider<DataSaver> dataSaverProvider, Provider<SentinelHelper> sentinelHelperProvider) {
    return new ReservationDateSelectionFragment_MembersInjector(dataSaverProvider, sentinelHelperProvider);
  }

  @Override
  public void injectMembers(ReservationDateSelectionFragment instance) {
    // If the DataSaver provider throws, the helper field is left untouched because its provider is
    // never reached.
    injectDataSaver(instance, dataSaverProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.fragment.ReservationDateSelectionFragment.dataSaver")
  public static void injectDataSaver(ReservationDateSelectionFragment instance,
      DataSaver dataSaver) {
    instance.dataSaver = dataSaver;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.fragment.ReservationDateSelectionFragment.sentinelHelper")
  public static void injectSentinelHelper(ReservationDateSelectionFragment instance,
      SentinelHelper sentinelHelper) {
    // Plain field assignment; no check is made on the argument, so null replaces any earlier
    // helper.
    instance.sentinelHelper = sentinelHelper;
  }
}
