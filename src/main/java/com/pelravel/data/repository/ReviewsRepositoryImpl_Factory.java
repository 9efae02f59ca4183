/*
 * Supplies ReviewsRepositoryImpl to Dagger: the factory keeps a Provider of ReviewsApi, get()
 * resolves it, and newInstance runs the constructor with the result.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.ReviewsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewsRepositoryImpl_Factory implements Factory<ReviewsRepositoryImpl> {
  /**
   * Read once per get() call, so the ReviewsApi used can differ between repositories if the
   * provider is unscoped.
   */
  public final Provider<ReviewsApi> reviewsApiProvider;

  public ReviewsRepositoryImpl_Factory(Provider<ReviewsApi> reviewsApiProvider) {
    this.reviewsApiProvider = reviewsApiProvider;
  }

  @Override
  public ReviewsRepositoryImpl get() {
    return newInstance(reviewsApiProvider.get());
  }

  public static ReviewsRepositoryImpl_Factory create(Provider<ReviewsApi> reviewsApiProvider) {
    return new ReviewsRepositoryImpl_Factory(reviewsApiProvider);
  }

  public static ReviewsRepositoryImpl newInstance(ReviewsApi reviewsApi) {
    return new ReviewsRepositoryImpl(reviewsApi);
  }
}
