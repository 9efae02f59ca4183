/*
 * Binds message_item_image_group, a layout added straight into a caller's parent and then searched
 * by id. inflate attaches the layout to the parent, and bind finds twelve views under it. These
 * are an image count text, a constraint container, four message images numbered 0 to 3, and three
 * status icons and three time texts numbered 0 to 2. The binding is built only when all twelve are
 * found; otherwise a NullPointerException names the first missing one. The parent serves as the
 * binding's root.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class MessageItemImageGroupBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the parent ViewGroup itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final ConstraintLayout messageCl;

  /**
   * There are four image slots but only three status icons and three time texts, so no field pairs
   * messageIv3 with an icon or a time.
   */
  @NonNull
  public final AppCompatImageView messageIv0;

  @NonNull
  public final AppCompatImageView messageIv1;

  @NonNull
  public final AppCompatImageView messageIv2;

  @NonNull
  public final AppCompatImageView messageIv3;

  @NonNull
  public final AppCompatImageView statusIcon0;

  @NonNull
  public final AppCompatImageView statusIcon1;

  @NonNull
  public final AppCompatImageView statusIcon2;

  @NonNull
  public final AppCompatTextView tvTime0;

  @NonNull
  public final AppCompatTextView tvTime1;

  @NonNull
  public final AppCompatTextView tvTime2;

  /**
   * The constructor performs no lookups or null checks; only bind verifies that the views exist
   * before calling it.
   */
  public MessageItemImageGroupBinding(@NonNull View rootView,
      @NonNull AppCompatTextView imageCount, @NonNull ConstraintLayout messageCl,
      @NonNull AppCompatImageView messageIv0, @NonNull AppCompatImageView messageIv1,
      @NonNull AppCompatImageView messageIv2, @NonNull AppCompatImageView messageIv3,
      @NonNull AppCompatImageView statusIcon0, @NonNull AppCompatImageView statusIcon1,
      @NonNull AppCompatImageView statusIcon2, @NonNull AppCompatTextView tvTime0,
      @NonNull AppCompatTextView tvTime1, @NonNull AppCompatTextView tvTime2) {
    this.rootView = rootView;
    this.imageCount = imageCount;
    this.messageCl = messageCl;
    this.messageIv0 = messageIv0;
    this.messageIv1 = messageIv1;
    this.messageIv2 = messageIv2;
    this.messageIv3 = messageIv3;
    this.statusIcon0 = statusIcon0;
    this.statusIcon1 = statusIcon1;
    this.statusIcon2 = statusIcon2;
    this.tvTime0 = tvTime0;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemImageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added into parent, so without one there is nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is the parent itself, so it is ignored and parent goes to bind.
    inflater.inflate(R.layout.message_item_image_group, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageItemImageGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Twelve lookups run in field order, from imageCount through tv_time2. For example, if
    // everything up to message_iv2 is present but message_iv3 is absent, id stays at
    // R.id.message_iv3 and the status icons and times are never searched.
    missingId: {
      id = R.id.imageCount;
      AppCompatTextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.message_cl;
      ConstraintLayout messageCl = rootView.findViewById(id);
      if (messageCl == null) {
        break missingId;
      }

      id = R.id.message_iv0;
      AppCompatImageView messageIv0 = rootView.findViewById(id);
      if (messageIv0 == null) {
        break missingId;
      }

      id = R.id.message_iv1;
      AppCompatImageView messageIv1 = rootView.findViewById(id);
      if (messageIv1 == null) {
        break missingId;
      }

      id = R.id.message_iv2;
      AppCompatImageView messageIv2 = rootView.findViewById(id);
      if (messageIv2 == null) {
        break missingId;
      }

      id = R.id.message_iv3;
      AppCompatImageView messageIv3 = rootView.findViewById(id);
      if (messageIv3 == null) {
        break missingId;
      }

      id = R.id.statusIcon0;
      AppCompatImageView statusIcon0 = rootView.findViewById(id);
      if (statusIcon0 == null) {
        break missingId;
      }

      id = R.id.statusIcon1;
      AppCompatImageView statusIcon1 = rootView.findViewById(id);
      if (statusIcon1 == null) {
        break missingId;
      }

      id = R.id.statusIcon2;
      AppCompatImageView statusIcon2 = rootView.findViewById(id);
      if (statusIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_time0;
      AppCompatTextView tvTime0 = rootView.findViewById(id);
      if (tvTime0 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      AppCompatTextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      AppCompatTextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      return new MessageItemImageGroupBinding(rootView, imageCount, messageCl, messageIv0,
          messageIv1, messageIv2, messageIv3, statusIcon0, statusIcon1, statusIcon2, tvTime0,
          tvTime1, tvTime2);
    }
    // id here is the first missing view, converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
