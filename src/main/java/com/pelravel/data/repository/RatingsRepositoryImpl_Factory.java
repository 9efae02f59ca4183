/*
 * Supplies RatingsRepositoryImpl to Dagger by resolving a RatingsApi from the stored provider on
 * each get() and passing it to the constructor through newInstance.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.RatingsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RatingsRepositoryImpl_Factory implements Factory<RatingsRepositoryImpl> {
  public final Provider<RatingsApi> ratingsApiProvider;

  public RatingsRepositoryImpl_Factory(Provider<RatingsApi> ratingsApiProvider) {
    this.ratingsApiProvider = ratingsApiProvider;
  }

  @Override
  public RatingsRepositoryImpl get() {
    // A new repository is built on every call, since the factory keeps no reference to earlier
    // results.
    return newInstance(ratingsApiProvider.get());
  }

  public static RatingsRepositoryImpl_Factory create(Provider<RatingsApi> ratingsApiProvider) {
    return new RatingsRepositoryImpl_Factory(ratingsApiProvider);
  }

  public static RatingsRepositoryImpl newInstance(RatingsApi ratingsApi) {
    return new RatingsRepositoryImpl(ratingsApi);
  }
}
