/*
 * Builds CreatePasswordViewModel instances from a users repository and a DataSaver. get pulls one
 * value from each provider and passes them to newInstance, so every get call constructs a new view
 * model. newInstance can also be called directly with ready dependencies.
 */
package com.pelravel.armutha.ui.questions.vm;

import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreatePasswordViewModel_Factory implements Factory<CreatePasswordViewModel> {
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public CreatePasswordViewModel_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<DataSaver> dataSaverProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
  }

  @Override
  public CreatePasswordViewModel get() {
    // Arguments are fetched in constructor order: repository first, then saver.
    return newInstance(usersRepositoryProvider.get(), dataSaverProvider.get());
  }

  public static CreatePasswordViewModel_Factory create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider) {
    return new CreatePasswordViewModel_Factory(usersRepositoryProvider, dataSaverProvider);
  }

  public static CreatePasswordViewModel newInstance(UsersRepository usersRepository,
      DataSaver dataSaver) {
    // No caching here: two calls give two distinct view models, even if they share dependencies.
    return new CreatePasswordViewModel(usersRepository, dataSaver);
  }
}
