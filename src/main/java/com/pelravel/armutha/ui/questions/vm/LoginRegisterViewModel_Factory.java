/*
 * Creates LoginRegisterViewModel, which takes no dependencies. The stateless factory is shared
 * through InstanceHolder, while get still makes a new view model per call.
 */
package com.pelravel.armutha.ui.questions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  @Override
  public LoginRegisterViewModel get() {
    return newInstance();
  }

  public static LoginRegisterViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static LoginRegisterViewModel newInstance() {
    // Each call returns a fresh view model; nothing is cached.
    return new LoginRegisterViewModel();
  }

  public static final class InstanceHolder {
    public static final LoginRegisterViewModel_Factory INSTANCE = new LoginRegisterViewModel_Factory();

    public static LoginRegisterViewModel_Factory instance() {
      return INSTANCE;
    }
  }
}
