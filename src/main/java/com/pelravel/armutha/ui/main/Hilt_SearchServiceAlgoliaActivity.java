/*
 * Gives SearchServiceAlgoliaActivity its dependencies as soon as a context becomes available. The
 * constructor adds a listener, and the listener runs inject. inject gets the lazily built activity
 * component, casts it to SearchServiceAlgoliaActivity_GeneratedInjector and fills the activity's
 * fields once. getDefaultViewModelProviderFactory wraps the superclass factory so that view models
 * are resolved from the graph.
 */
package com.pelravel.armutha.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelravel.armutha.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchServiceAlgoliaActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SearchServiceAlgoliaActivity() {
    super();
    addContextListener();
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check runs without a lock, which is cheap once the manager exists. The locked
    // recheck makes sure concurrent first callers end up with one manager, and volatile publishes
    // it fully built.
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
    // Because injected flips to true before the injector runs, later context callbacks do nothing.
    // An activity is therefore never injected twice.
    if (!injected) {
      injected = true;
      ((SearchServiceAlgoliaActivity_GeneratedInjector) generatedComponent()).injectSearchServiceAlgoliaActivity(UnsafeCasts.<SearchServiceAlgoliaActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
