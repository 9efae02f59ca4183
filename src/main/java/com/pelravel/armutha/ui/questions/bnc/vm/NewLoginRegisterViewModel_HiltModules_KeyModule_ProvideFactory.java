/*
 * Supplies the String returned by NewLoginRegisterViewModel_HiltModules.KeyModule.provide, and
 * throws if it is null. One stateless instance is shared through InstanceHolder, so create always
 * returns the same object.
 */
package com.pelravel.armutha.ui.questions.bnc.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewLoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewLoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewLoginRegisterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE once, on first use of this holder class.
   */
  public static final class InstanceHolder {
    public static final NewLoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewLoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory();

    public static NewLoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
