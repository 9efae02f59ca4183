/*
 * Binds the photo_item_new layout through the data binding library rather than plain view binding:
 * two FrameLayouts and an image view. The class is abstract, so instances come from the static
 * inflate and bind factories. Every factory passes either an explicit binding component or the one
 * from DataBindingUtil.getDefaultComponent, and ends in ViewDataBinding's own inflate or bind
 * helpers for this layout id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.R;

public abstract class PhotoItemNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final AppCompatImageView questionItemImage;

  @NonNull
  public final FrameLayout questionParentContainer;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to track observable fields used by the
   * layout's expressions.
   */
  protected PhotoItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout questionContainer, AppCompatImageView questionItemImage, FrameLayout questionParentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionContainer = questionContainer;
    this.questionItemImage = questionItemImage;
    this.questionParentContainer = questionParentContainer;
  }

  @NonNull
  public static PhotoItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component, which DataBindingUtil returns as null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding library creates
    // for it; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<PhotoItemNewBinding>inflateInternal(inflater, R.layout.photo_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<PhotoItemNewBinding>inflateInternal(inflater, R.layout.photo_item_new, null, false, component);
  }

  public static PhotoItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected ViewDataBinding.bind, which resolves the binding for the given
    // view and layout id; the result is cast to this type.
    return (PhotoItemNewBinding)bind(component, view, R.layout.photo_item_new);
  }
}
