/*
 * Holds the data-binding handle for the progress bar layout: a non-null root LinearLayout and a
 * nullable Boolean show-loader variable. Each static factory funnels into ViewDataBinding's
 * inflateInternal or bind, passing the progressbar_layout_with_databinding layout id, and the
 * one-argument forms fill in DataBindingUtil's default component. Writes to the variable go
 * through the abstract setter, which a concrete subclass implements.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.R;

public abstract class ProgressbarLayoutWithDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout progressBar1;

  /**
   * Last value handed to setShowLoader, and null until then; the getter returns it as stored.
   */
  @Bindable
  public Boolean mShowLoader;

  public ProgressbarLayoutWithDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout progressBar1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar1 = progressBar1;
  }

  /**
   * Left abstract so the subclass can mark its dirty flag and schedule a rebind along with storing
   * the value.
   */
  public abstract void setShowLoader(@Nullable Boolean showLoader);

  @Nullable
  public Boolean getShowLoader() {
    return mShowLoader;
  }

  @NonNull
  public static ProgressbarLayoutWithDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressbarLayoutWithDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressbarLayoutWithDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true has no parent to attach to, so the layout is inflated
    // standalone.
    return ViewDataBinding.<ProgressbarLayoutWithDatabindingBinding>inflateInternal(inflater, R.layout.progressbar_layout_with_databinding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressbarLayoutWithDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so it matches the three-argument form with no parent.
    return ViewDataBinding.<ProgressbarLayoutWithDatabindingBinding>inflateInternal(inflater, R.layout.progressbar_layout_with_databinding, null, false, component);
  }

  public static ProgressbarLayoutWithDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressbarLayoutWithDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from progressbar_layout_with_databinding; bind is
    // given that layout id to match against.
    return (ProgressbarLayoutWithDatabindingBinding)bind(component, view, R.layout.progressbar_layout_with_databinding);
  }
}
