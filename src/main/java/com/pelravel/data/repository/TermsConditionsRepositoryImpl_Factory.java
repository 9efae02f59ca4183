/*
 * Supplies TermsConditionsRepositoryImpl to Dagger by resolving a TermsConditionsApi from the
 * stored provider on every get() and passing it to the repository's constructor through
 * newInstance.
 */
package com.pelravel.data.repository;

import com.pelravel.data.service.interfaces.TermsConditionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TermsConditionsRepositoryImpl_Factory implements Factory<TermsConditionsRepositoryImpl> {
  public final Provider<TermsConditionsApi> termsConditionsApiProvider;

  public TermsConditionsRepositoryImpl_Factory(
      Provider<TermsConditionsApi> termsConditionsApiProvider) {
    this.termsConditionsApiProvider = termsConditionsApiProvider;
  }

  @Override
  public TermsConditionsRepositoryImpl get() {
    // No caching happens here, so each call yields a separate repository and a new provider
    // lookup.
    return newInstance(termsConditionsApiProvider.get());
  }

  public static TermsConditionsRepositoryImpl_Factory create(
      Provider<TermsConditionsApi> termsConditionsApiProvider) {
    return new TermsConditionsRepositoryImpl_Factory(termsConditionsApiProvider);
  }

  /**
   * Usable on its own when a TermsConditionsApi is already at hand.
   */
  public static TermsConditionsRepositoryImpl newInstance(
      TermsConditionsApi termsConditionsApi) {
    return new TermsConditionsRepositoryImpl(termsConditionsApi);
  }
}
