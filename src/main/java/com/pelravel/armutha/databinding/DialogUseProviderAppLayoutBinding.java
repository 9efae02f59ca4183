/*
 * Holds typed references to the views of the dialog_use_provider_app_layout resource: a
 * RelativeLayout root with a close image, two buttons, a LinearLayout and a subtitle text. Both
 * inflate overloads build the view tree and then pass its root to bind. bind looks up each child
 * by id and is the path in this file that calls the constructor. All fields are final, so one
 * binding stays tied to the single view tree it was built from.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class DialogUseProviderAppLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatButton continueAppButton;

  @NonNull
  public final LinearLayout dialogMainLayout;

  @NonNull
  public final AppCompatTextView dialogSubtitle;

  @NonNull
  public final AppCompatButton downloadAppButton;

  public DialogUseProviderAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatButton continueAppButton,
      @NonNull LinearLayout dialogMainLayout, @NonNull AppCompatTextView dialogSubtitle,
      @NonNull AppCompatButton downloadAppButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueAppButton = continueAppButton;
    this.dialogMainLayout = dialogMainLayout;
    this.dialogSubtitle = dialogSubtitle;
    this.downloadAppButton = downloadAppButton;
  }

  /**
   * Returns the RelativeLayout type rather than the plain View that ViewBinding declares, so
   * callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseProviderAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to resolve against, so the caller
    // must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseProviderAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards when asked, so bind receives the layout's
    // own root rather than the parent. Passing attachToParent as true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_use_provider_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseProviderAppLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first view not
    // found. If every view is found, the return exits the block before the throw is reached.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueAppButton;
      AppCompatButton continueAppButton = rootView.findViewById(id);
      if (continueAppButton == null) {
        break missingId;
      }

      id = R.id.dialogMainLayout;
      LinearLayout dialogMainLayout = rootView.findViewById(id);
      if (dialogMainLayout == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      AppCompatTextView dialogSubtitle = rootView.findViewById(id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.downloadAppButton;
      AppCompatButton downloadAppButton = rootView.findViewById(id);
      if (downloadAppButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogUseProviderAppLayoutBinding((RelativeLayout) rootView, closeButton,
          continueAppButton, dialogMainLayout, dialogSubtitle, downloadAppButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
