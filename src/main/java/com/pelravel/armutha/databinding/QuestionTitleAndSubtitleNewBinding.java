/*
 * Binds the question title-and-subtitle layout to a data-binding object that keeps its title
 * TextView and a LinearLayout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the same layout id, and both bind overloads end in ViewDataBinding.bind. The overloads without a
 * component fill it in with DataBindingUtil.getDefaultComponent(). The class is abstract, so those
 * calls hand back an instance of a subclass.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravel.armutha.R;

public abstract class QuestionTitleAndSubtitleNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout questionTitleAndSubtitle;

  /**
   * Passes the binding component, the root view and the count of locally observed fields to
   * ViewDataBinding before keeping the two view references.
   */
  protected QuestionTitleAndSubtitleNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView questionTitle, LinearLayout questionTitleAndSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTitle = questionTitle;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @NonNull
  public static QuestionTitleAndSubtitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionTitleAndSubtitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<QuestionTitleAndSubtitleNewBinding>inflateInternal(inflater, R.layout.question_title_and_subtitle_new, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionTitleAndSubtitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionTitleAndSubtitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<QuestionTitleAndSubtitleNewBinding>inflateInternal(inflater, R.layout.question_title_and_subtitle_new, null, false, component);
  }

  public static QuestionTitleAndSubtitleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionTitleAndSubtitleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view belongs to, and the cast
    // narrows the ViewDataBinding it returns to this type.
    return (QuestionTitleAndSubtitleNewBinding)bind(component, view, R.layout.question_title_and_subtitle_new);
  }
}
