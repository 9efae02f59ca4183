/*
 * Supplies the String returned by NewQuestionsViewModel_HiltModules.KeyModule.provide, and throws
 * if that value is null. A single stateless instance is shared through InstanceHolder, which the
 * JVM initializes once on first use.
 */
package com.pelravel.armutha.ui.questions.bnc.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewQuestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewQuestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewQuestionsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final NewQuestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewQuestionsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static NewQuestionsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
