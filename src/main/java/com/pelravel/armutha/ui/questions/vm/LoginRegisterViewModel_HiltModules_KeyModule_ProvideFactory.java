/*
 * Supplies the String key from LoginRegisterViewModel_HiltModules.KeyModule.provide, rejecting
 * null. The factory keeps no state, so create returns one shared instance held in InstanceHolder.
 */
package com.pelravel.armutha.ui.questions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // A null from the module makes this throw, so get never returns null.
    return Preconditions.checkNotNullFromProvides(LoginRegisterViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder and reused by every create call.
     */
    public static final LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
