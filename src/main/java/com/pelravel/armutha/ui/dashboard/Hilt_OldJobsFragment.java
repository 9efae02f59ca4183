/*
 * Injects OldJobsFragment through Hilt during attach. Either onAttach overload ensures a context
 * wrapper tied to this fragment exists, then calls inject(). inject() casts this to a
 * GeneratedComponentManagerHolder, reads its component and injects the fragment a single time.
 * getContext() hands out the stored wrapper and onGetLayoutInflater wraps the inflater's context,
 * so both route through this fragment's wrapper.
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
public abstract class Hilt_OldJobsFragment extends BasicFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Gives null only when there is no base context and no wrapper has been made yet. An existing
    // wrapper keeps being returned after the base context is cleared.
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
    // Compares the activity behind the stored wrapper with the newly attaching one and fails if
    // they differ; a first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Not cached: each call wraps the context of the superclass's inflater again.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Made only when absent, so a second attach to the same activity keeps the first wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // This class does not declare GeneratedComponentManagerHolder, so the cast relies on the
      // concrete fragment implementing it. The flag is set before the call, so a second attach
      // does nothing.
      injected = true;
      ((OldJobsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOldJobsFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
