/*
 * Returns the String key for CancelJobActivityViewModel from KeyModule.provide() and rejects a
 * null result. create() hands out one shared factory through a holder class that the JVM loads
 * lazily.
 */
package com.pelravel.armutha.ui.cancelJob.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CancelJobActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelJobActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a missing key fails here
    // instead of later.
    return Preconditions.checkNotNullFromProvides(CancelJobActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder class is only initialised on the first create() call, so the JVM's
     * class-initialisation rules make this single instance lazy and thread-safe.
     */
    public static final CancelJobActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelJobActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CancelJobActivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
