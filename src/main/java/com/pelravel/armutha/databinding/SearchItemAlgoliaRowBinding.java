/*
 * Binds a search row layout to a data-binding object that keeps its one AppCompatTextView. The
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() on. Those that
 * take a component call ViewDataBinding.inflateInternal with the row layout id. bind wraps a view
 * that was already inflated from that layout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.R;

public abstract class SearchItemAlgoliaRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textViewItem;

  protected SearchItemAlgoliaRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textViewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewItem = textViewItem;
  }

  @NonNull
  public static SearchItemAlgoliaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemAlgoliaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the row its parent-derived layout params even when attachToRoot is
    // false; the row is only added to root when attachToRoot is true.
    return ViewDataBinding.<SearchItemAlgoliaRowBinding>inflateInternal(inflater, R.layout.search_item_algolia_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemAlgoliaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemAlgoliaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the row unattached and without layout params from a parent.
    return ViewDataBinding.<SearchItemAlgoliaRowBinding>inflateInternal(inflater, R.layout.search_item_algolia_row, null, false, component);
  }

  public static SearchItemAlgoliaRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemAlgoliaRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The row layout id tells ViewDataBinding.bind which layout the view comes from, and the cast
    // narrows the result to this type.
    return (SearchItemAlgoliaRowBinding)bind(component, view, R.layout.search_item_algolia_row);
  }
}
