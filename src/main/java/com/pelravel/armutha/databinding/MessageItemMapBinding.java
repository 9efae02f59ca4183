/*
 * Binds message_item_map, whose views are added straight into the caller's parent. inflate
 * attaches the layout there. bind then searches the parent for a linear container, a
 * HuaweiGoogleMapView, a status icon and a time text, using the parent as the binding's root. A
 * missing view aborts with a NullPointerException naming the first id not found.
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
import com.pelravel.armutha.manager.map.HuaweiGoogleMapView;

public final class MessageItemMapBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout messageLl;

  /**
   * Found only by id and typed to HuaweiGoogleMapView, so the view under message_map must be of
   * that class or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final HuaweiGoogleMapView messageMap;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView tvTime;

  public MessageItemMapBinding(@NonNull View rootView, @NonNull LinearLayout messageLl,
      @NonNull HuaweiGoogleMapView messageMap, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.messageLl = messageLl;
    this.messageMap = messageMap;
    this.statusIcon = statusIcon;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so bind is handed parent and takes the first match for
    // each id inside it.
    inflater.inflate(R.layout.message_item_map, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageItemMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Lookups run message_ll, message_map, statusIcon, tv_time; the first to come back null sets
    // id and leaves the block.
    missingId: {
      id = R.id.message_ll;
      LinearLayout messageLl = rootView.findViewById(id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.message_map;
      HuaweiGoogleMapView messageMap = rootView.findViewById(id);
      if (messageMap == null) {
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

      return new MessageItemMapBinding(rootView, messageLl, messageMap, statusIcon, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
