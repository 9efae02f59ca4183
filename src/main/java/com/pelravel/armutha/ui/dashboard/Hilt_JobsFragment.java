/*
 * Injects JobsFragment through Hilt when it attaches. Both onAttach variants create a context
 * wrapper bound to this fragment and then call inject(). inject() reads the component from the
 * fragment as a GeneratedComponentManagerHolder and injects it once. getContext() and the layout
 * inflater both return wrapped contexts, so lookups made through them pass through the fragment's
 * wrapper.
 */
package com.pelravel.armutha.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelravel.armutha.fragments.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that wraps the fragment's context and injects its members on attach.
 */
public abstract class Hilt_JobsFragment extends BasicFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only while there is no base context and no wrapper yet. Once a wrapper exists,
    // it is returned even if the base context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with the given message when a wrapper already exists whose activity is not the one now
    // attaching, as happens when a retained fragment moves to a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A new wrapper is made on each call, around whatever inflater the superclass returns.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built at most once, so later attaches to the same activity reuse this wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // The cast needs the concrete fragment to implement GeneratedComponentManagerHolder, because
      // this class does not declare it. The flag is set first, so repeated attaches skip
      // injection.
      injected = true;
      ((JobsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectJobsFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
