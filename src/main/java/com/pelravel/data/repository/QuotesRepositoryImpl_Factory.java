/*
 * Builds QuotesRepositoryImpl objects for Dagger. create() wraps a Provider of QuotesApi, and each
 * get() resolves one QuotesApi and passes it to newInstance.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.QuotesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class QuotesRepositoryImpl_Factory implements Factory<QuotesRepositoryImpl> {
  public final Provider<QuotesApi> quotesApiProvider;

  public QuotesRepositoryImpl_Factory(Provider<QuotesApi> quotesApiProvider) {
    this.quotesApiProvider = quotesApiProvider;
  }

  @Override
  public QuotesRepositoryImpl get() {
    return newInstance(quotesApiProvider.get());
  }

  public static QuotesRepositoryImpl_Factory create(Provider<QuotesApi> quotesApiProvider) {
    return new QuotesRepositoryImpl_Factory(quotesApiProvider);
  }

  /**
   * Static path that lets callers build the repository from an already resolved QuotesApi without
   * a provider.
   */
  public static QuotesRepositoryImpl newInstance(QuotesApi quotesApi) {
    return new QuotesRepositoryImpl(quotesApi);
  }
}
