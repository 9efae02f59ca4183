/*
 * Binds message_item_image, whose views are placed straight into the caller's parent. inflate
 * attaches the layout to the parent, and bind looks up a frame, the message image, a status icon
 * and a time text under that parent, which becomes the root. A view that cannot be found stops
 * construction with a NullPointerException naming its resource id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class MessageItemImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout messageFl;

  @NonNull
  public final AppCompatImageView messageIv;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView tvTime;

  public MessageItemImageBinding(@NonNull View rootView, @NonNull FrameLayout messageFl,
      @NonNull AppCompatImageView messageIv, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.messageFl = messageFl;
    this.messageIv = messageIv;
    this.statusIcon = statusIcon;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here makes the inflated views children of parent, which is why bind receives
    // parent rather than the inflater's return value.
    inflater.inflate(R.layout.message_item_image, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageItemImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Lookups run frame, image, icon, time. The first absent one sets id and leaves the block, and
    // later ones are never searched.
    missingId: {
      id = R.id.message_fl;
      FrameLayout messageFl = rootView.findViewById(id);
      if (messageFl == null) {
        break missingId;
      }

      id = R.id.message_iv;
      AppCompatImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View containing the four ids can be bound, not only the
      // parent produced by inflate.
      return new MessageItemImageBinding(rootView, messageFl, messageIv, statusIcon, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
