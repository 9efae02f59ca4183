/*
 * Supplies the String returned by QuestionsViewModel_HiltModules.KeyModule.provide() through
 * Dagger's Factory interface. get() and provide() return the same value, and both throw a
 * NullPointerException if that method returns null.
 */
package com.pelravel.armutha.ui.questions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class QuestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuestionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time InstanceHolder is used, for example by the first create()
   * call. The factory has no fields, so this one object serves every caller.
   */
  public static final class InstanceHolder {
    public static final QuestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static QuestionsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
