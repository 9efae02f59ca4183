/*
 * Gives out the non-null String key from DateViewModel_HiltModules.KeyModule.provide. One
 * stateless factory instance, kept in InstanceHolder, serves every create call.
 */
package com.pelravel.armutha.ui.questions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Fails with an exception instead of returning null if the module supplies no key.
    return Preconditions.checkNotNullFromProvides(DateViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Class initialisation makes this instance once, on first access to InstanceHolder.
     */
    public static final DateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateViewModel_HiltModules_KeyModule_ProvideFactory();

    public static DateViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
