/*
 * Supplies the String key from CreatePasswordViewModel_HiltModules.KeyModule.provide after
 * checking that it is non-null. The factory keeps no state, so create hands out one shared
 * instance held in InstanceHolder.
 */
package com.pelravel.armutha.ui.questions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers get either a non-null
    // key or an exception.
    return Preconditions.checkNotNullFromProvides(CreatePasswordViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, that is on the first create call.
     */
    public static final CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
