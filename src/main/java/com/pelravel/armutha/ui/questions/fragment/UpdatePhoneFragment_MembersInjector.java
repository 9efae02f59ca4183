/*
 * Fills every injected field of an UpdatePhoneFragment. Two fields inherited from BasicFragment
 * are set through BasicFragment_MembersInjector's static setters; the fragment's own
 * locationRepository is set here. injectMembers reads the three providers in the order users
 * repository, DataSaver, location repository, and assigns each value as soon as it is obtained.
 */
package com.pelravel.armutha.ui.questions.fragment;

import com.pelravel.armutha.fragments.BasicFragment_MembersInjector;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.LocationRepository;
import com.pelravel.data.repository.UsersRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdatePhoneFragment_MembersInjector implements MembersInjector<UpdatePhoneFragment> {
  /**
   * Supplies the UsersRepository stored in the field that UpdatePhoneFragment inherits from
   * BasicFragment.
   */
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<LocationRepository> locationRepositoryProvider;

  public UpdatePhoneFragment_MembersInjector(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<UpdatePhoneFragment> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new UpdatePhoneFragment_MembersInjector(usersRepositoryProvider, dataSaverProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatePhoneFragment instance) {
    // Inherited fields go through BasicFragment's own setters rather than being assigned here, and
    // they are set before the subclass field.
    BasicFragment_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BasicFragment_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    // Only the field declared on UpdatePhoneFragment itself uses this class's own setter.
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.questions.fragment.UpdatePhoneFragment.locationRepository")
  public static void injectLocationRepository(UpdatePhoneFragment instance,
      LocationRepository locationRepository) {
    // Stores the argument as given, null included, replacing any value set by an earlier
    // injection.
    instance.locationRepository = locationRepository;
  }
}
