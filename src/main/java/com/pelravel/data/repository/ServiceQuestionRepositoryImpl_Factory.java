/*
 * Supplies ServiceQuestionRepositoryImpl to Dagger: the factory stores a Provider of
 * ServiceQuestionApi, and each get() resolves it and constructs the repository through
 * newInstance.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.ServiceQuestionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceQuestionRepositoryImpl_Factory implements Factory<ServiceQuestionRepositoryImpl> {
  public final Provider<ServiceQuestionApi> serviceQuestionApiProvider;

  public ServiceQuestionRepositoryImpl_Factory(
      Provider<ServiceQuestionApi> serviceQuestionApiProvider) {
    this.serviceQuestionApiProvider = serviceQuestionApiProvider;
  }

  @Override
  public ServiceQuestionRepositoryImpl get() {
    return newInstance(serviceQuestionApiProvider.get());
  }

  /**
   * Only wraps a provider and resolves nothing, so the API is first fetched when get() runs.
   */
  public static ServiceQuestionRepositoryImpl_Factory create(
      Provider<ServiceQuestionApi> serviceQuestionApiProvider) {
    return new ServiceQuestionRepositoryImpl_Factory(serviceQuestionApiProvider);
  }

  /**
   * Builds the repository directly from an already resolved API.
   */
  public static ServiceQuestionRepositoryImpl newInstance(
      ServiceQuestionApi serviceQuestionApi) {
    return new ServiceQuestionRepositoryImpl(serviceQuestionApi);
  }
}
