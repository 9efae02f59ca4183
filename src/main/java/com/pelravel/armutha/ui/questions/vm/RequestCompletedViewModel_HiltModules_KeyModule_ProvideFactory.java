/*
 * Supplies the String returned by RequestCompletedViewModel_HiltModules.KeyModule.provide()
 * through Dagger's Factory interface. get() and provide() yield the same value, and both throw a
 * NullPointerException if that method returns null.
 */
package com.pelravel.armutha.ui.questions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RequestCompletedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestCompletedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestCompletedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created the first time InstanceHolder is used, for example by the first create()
   * call. Because the factory holds no fields, this single object serves all callers.
   */
  public static final class InstanceHolder {
    public static final RequestCompletedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestCompletedViewModel_HiltModules_KeyModule_ProvideFactory();

    public static RequestCompletedViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
