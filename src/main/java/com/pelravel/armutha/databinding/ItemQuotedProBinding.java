/*
 * Binds the quoted-pro item layout, which holds a notification badge and a circular profile
 * thumbnail under a ConstraintLayout root. Both inflate paths inflate the layout and pass the root
 * to bind. bind finds the two children by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.nex3z.notificationbadge.NotificationBadge;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQuotedProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NotificationBadge notificationBadge;

  @NonNull
  public final CircleImageView profileThumbnailPro;

  public ItemQuotedProBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationBadge notificationBadge,
      @NonNull CircleImageView profileThumbnailPro) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.profileThumbnailPro = profileThumbnailPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotedProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotedProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only to resolve layout params keeps attaching as a separate, optional
    // step.
    View root = inflater.inflate(R.layout.item_quoted_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotedProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The badge is checked first, so if both views are absent the error names notificationBadge,
      // not profileThumbnailPro.
      id = R.id.notificationBadge;
      NotificationBadge notificationBadge = (NotificationBadge) rootView.findViewById(id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.profileThumbnailPro;
      CircleImageView profileThumbnailPro = (CircleImageView) rootView.findViewById(id);
      if (profileThumbnailPro == null) {
        break missingId;
      }

      // bind casts its argument, so it only accepts a ConstraintLayout root even though the
      // parameter is typed as View.
      return new ItemQuotedProBinding((ConstraintLayout) rootView, notificationBadge,
          profileThumbnailPro);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing thumbnail gives a message ending in "id/profileThumbnailPro".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
