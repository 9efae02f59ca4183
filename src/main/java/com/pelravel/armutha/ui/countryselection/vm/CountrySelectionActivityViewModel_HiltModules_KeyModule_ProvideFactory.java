/*
 * Returns the String key used to register CountrySelectionActivityViewModel, taken from
 * KeyModule.provide(). create() always returns the same factory, built on first use through a
 * holder class.
 */
package com.pelravel.armutha.ui.countryselection.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CountrySelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountrySelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws when the module method returns null, so a missing key fails at lookup instead of
    // producing a null map key.
    return Preconditions.checkNotNullFromProvides(CountrySelectionActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder is only initialised when getInstance first runs, and class initialisation makes
     * that creation thread-safe.
     */
    public static final CountrySelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountrySelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CountrySelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
