/*
 * Supplies ServiceMasterRepositoryImpl to Dagger with two dependencies, a ServiceMasterApi and a
 * CoroutineDispatcher. Both providers are stored at construction, and each get() resolves them and
 * forwards them to newInstance.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.ServiceMasterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class ServiceMasterRepositoryImpl_Factory implements Factory<ServiceMasterRepositoryImpl> {
  public final Provider<ServiceMasterApi> serviceMasterApiProvider;

  /**
   * Resolved alongside the API provider on every get(); the repository receives whatever
   * dispatcher this provider yields.
   */
  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ServiceMasterRepositoryImpl_Factory(Provider<ServiceMasterApi> serviceMasterApiProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.serviceMasterApiProvider = serviceMasterApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ServiceMasterRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the API is resolved before the dispatcher,
    // which matches the constructor's parameter order.
    return newInstance(serviceMasterApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ServiceMasterRepositoryImpl_Factory create(
      Provider<ServiceMasterApi> serviceMasterApiProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ServiceMasterRepositoryImpl_Factory(serviceMasterApiProvider, coroutineDispatcherProvider);
  }

  /**
   * Direct path for callers that already hold both objects.
   */
  public static ServiceMasterRepositoryImpl newInstance(ServiceMasterApi serviceMasterApi,
      CoroutineDispatcher coroutineDispatcher) {
    return new ServiceMasterRepositoryImpl(serviceMasterApi, coroutineDispatcher);
  }
}
