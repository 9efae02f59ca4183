/*
 * Holds the views of the send-message bottom bar: a ConstraintLayout root with attach, gallery and
 * send image buttons and a message text field. Both inflate paths end in bind. bind looks each
 * child up by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id's resource. The root is stored twice, as rootView and as
 * sendMessageBar, so both fields point at the same ConstraintLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class SendMessageBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final ConstraintLayout sendMessageBar;

  public SendMessageBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView attachButton, @NonNull AppCompatImageView galleryButton, @NonNull AppCompatEditText messageEditText, @NonNull AppCompatImageView sendButton, @NonNull ConstraintLayout sendMessageBar) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.galleryButton = galleryButton;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
    this.sendMessageBar = sendMessageBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the bar's own root and not
    // parent. If it returned parent, bind would search parent and try to cast it to
    // ConstraintLayout. Here parent only supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.send_message_bottom_bar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched.
    // For example, with galleryButton and sendButton both absent, the search stops at
    // galleryButton and only that name is reported.
    missingId: {
      id = R.id.attachButton;
      AppCompatImageView attachButton = rootView.findViewById(id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      AppCompatImageView galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // The bar is the root view itself, so no lookup is done for it; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout sendMessageBar = (ConstraintLayout) rootView;

      return new SendMessageBottomBarBinding((ConstraintLayout) rootView, attachButton, galleryButton, messageEditText, sendButton, sendMessageBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
