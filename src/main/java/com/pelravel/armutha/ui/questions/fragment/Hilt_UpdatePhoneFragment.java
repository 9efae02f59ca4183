/*
 * Base fragment for UpdatePhoneFragment that, once attached, wraps the host context together with
 * this fragment and fills the fragment's fields from the component the instance exposes. Both
 * onAttach overloads run initContextWrapper and then inject. The injected flag keeps injection to
 * one pass per instance. The wrapper is built once and kept, so getContext and any later attach
 * see that same wrapper. onAttach(Activity) refuses an attach whose activity differs from the one
 * already wrapped.
 */
package com.pelravel.armutha.ui.questions.fragment;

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

public abstract class Hilt_UpdatePhoneFragment extends BasicFragment {
  /**
   * Built lazily from the base context on first need; no code here resets it to null.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while there is neither a base context nor a wrapper. Once a wrapper exists
    // it is returned even if the base context has since gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before the injector call, so a second attach or a re-entrant call skips injection
      // instead of filling the fields twice.
      injected = true;
      ((UpdatePhoneFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_UpdatePhoneFragment>unsafeCast(this)).generatedComponent()).injectUpdatePhoneFragment(UnsafeCasts.<UpdatePhoneFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach runs first so that super.getContext() is non-null when the wrapper is
    // built from it.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater with this fragment, so views inflated through it receive the
    // wrapped context rather than the bare one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is this one. Because the old
    // wrapper is kept, a fragment re-attached to a new activity fails here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
