/*
 * Builds ProfileRepositoryImpl objects for Dagger: get() resolves a ProfileApi from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.ProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  public final Provider<ProfileApi> profileApiProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileApi> profileApiProvider) {
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Nothing is cached here; each call asks the provider again and returns a new repository.
    return newInstance(profileApiProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ProfileApi> profileApiProvider) {
    return new ProfileRepositoryImpl_Factory(profileApiProvider);
  }

  public static ProfileRepositoryImpl newInstance(ProfileApi profileApi) {
    return new ProfileRepositoryImpl(profileApi);
  }
}
