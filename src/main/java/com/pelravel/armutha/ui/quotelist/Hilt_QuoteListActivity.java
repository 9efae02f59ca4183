/*
 * Wires QuoteListActivity into Hilt injection. The constructor registers a listener that calls
 * inject() once the activity's context is available. inject() asks a lazily created
 * ActivityComponentManager for its component and has it fill the activity's fields. The manager is
 * built at most once across threads by double-checked locking on a dedicated lock, and the
 * injected flag limits field injection to one run per instance. The default ViewModel factory is
 * wrapped so Hilt can supply ViewModels for this activity.
 */
package com.pelravel.armutha.ui.quotelist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelravel.armutha.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuoteListActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published inside the lock is fully visible to threads that read it
   * without taking the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_QuoteListActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // ComponentActivity fires this listener when it makes its context available during onCreate,
    // so fields are set before any code that follows super.onCreate in a subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /** @return The component managing injections into this Activity */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Not final, so a subclass may override it; componentManager() calls it at most once per
   * instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
      ((QuoteListActivity_GeneratedInjector) generatedComponent()).injectQuoteListActivity(UnsafeCasts.<QuoteListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
