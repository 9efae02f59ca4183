/*
 * Injects ChangeReservationDateActivity through Hilt once its context is available. The
 * constructor adds a listener that calls inject(). inject() takes the component from an
 * ActivityComponentManager, created on first demand under a lock, and hands this activity to it
 * once. The view model factory returned here wraps the default one with Hilt's activity factory.
 */
package com.pelravel.armutha.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelravel.armutha.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the activity's members once a context becomes available.
 */
public abstract class Hilt_ChangeReservationDateActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile because componentManager() reads it outside the lock; without this, a thread
   * could see a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector call, so repeated context callbacks do not inject twice.
   */
  public boolean injected = false;

  public Hilt_ChangeReservationDateActivity() {
    // Adding the listener during construction means it fires when the context first becomes
    // available.
    addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check is lock-free for the common case. The inner check handles a thread that
    // waited on the lock while another thread created the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ChangeReservationDateActivity_GeneratedInjector) generatedComponent()).injectChangeReservationDateActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
