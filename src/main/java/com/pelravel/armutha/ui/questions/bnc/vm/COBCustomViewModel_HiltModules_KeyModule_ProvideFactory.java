/*
 * Supplies the String returned by COBCustomViewModel_HiltModules.KeyModule.provide, and throws if
 * that value is null. One instance is shared through InstanceHolder, and neither get nor create
 * keeps any state.
 */
package com.pelravel.armutha.ui.questions.bnc.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class COBCustomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static COBCustomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(COBCustomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM sets INSTANCE once, when InstanceHolder is first used, so create always returns the
   * same object.
   */
  public static final class InstanceHolder {
    public static final COBCustomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new COBCustomViewModel_HiltModules_KeyModule_ProvideFactory();

    public static COBCustomViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
