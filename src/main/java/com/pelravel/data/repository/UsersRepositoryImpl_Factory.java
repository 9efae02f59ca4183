/*
 * Supplies UsersRepositoryImpl to Dagger: get() resolves a UsersApi from the stored provider and
 * forwards it to newInstance, which calls the constructor.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.UsersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UsersRepositoryImpl_Factory implements Factory<UsersRepositoryImpl> {
  public final Provider<UsersApi> usersApiProvider;

  public UsersRepositoryImpl_Factory(Provider<UsersApi> usersApiProvider) {
    this.usersApiProvider = usersApiProvider;
  }

  @Override
  public UsersRepositoryImpl get() {
    return newInstance(usersApiProvider.get());
  }

  /**
   * Wraps the provider only; the first UsersApi lookup waits until get() is called.
   */
  public static UsersRepositoryImpl_Factory create(Provider<UsersApi> usersApiProvider) {
    return new UsersRepositoryImpl_Factory(usersApiProvider);
  }

  public static UsersRepositoryImpl newInstance(UsersApi usersApi) {
    return new UsersRepositoryImpl(usersApi);
  }
}
