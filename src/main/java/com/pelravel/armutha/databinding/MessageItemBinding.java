/*
 * Binds message_item, a layout attached straight into a caller-supplied parent rather than
 * inflated as a standalone view. inflate adds the layout's views to the parent. bind then searches
 * the parent for the message container, status icon, message text and time text, so the binding's
 * root is the parent itself.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class MessageItemBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever was passed to bind; after inflate it is the parent
   * ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout messageLl;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTime;

  public MessageItemBinding(@NonNull View rootView, @NonNull LinearLayout messageLl,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.messageLl = messageLl;
    this.statusIcon = statusIcon;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent and returns parent, so its result is not
    // needed. bind(parent) then searches the whole parent and takes the first match for each id.
    inflater.inflate(R.layout.message_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Order is message_ll, statusIcon, tv_message, tv_time; the first missing id is the one
    // reported.
    missingId: {
      id = R.id.message_ll;
      LinearLayout messageLl = rootView.findViewById(id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new MessageItemBinding(rootView, messageLl, statusIcon, tvMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
