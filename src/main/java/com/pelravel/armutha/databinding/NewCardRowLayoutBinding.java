/*
 * Binds a RelativeLayout row from new_card_row_layout to typed fields: two ImageViews,
 * deleteButton and icon, and a TextView named visaButton. inflate creates the row and passes it to
 * bind. bind finds the three children by ID and throws a NullPointerException naming the first
 * missing one. Otherwise it returns a binding whose rootView and cardRowLayout are the same
 * RelativeLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class NewCardRowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardRowLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView visaButton;

  /**
   * Stores the views unchecked; bind is what ensures none of them is absent.
   */
  public NewCardRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardRowLayout, @NonNull ImageView deleteButton,
      @NonNull ImageView icon, @NonNull TextView visaButton) {
    this.rootView = rootView;
    this.cardRowLayout = cardRowLayout;
    this.deleteButton = deleteButton;
    this.icon = icon;
    this.visaButton = visaButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row take layout parameters from that parent
    // while the returned root stays the row itself.
    View root = inflater.inflate(R.layout.new_card_row_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCardRowLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Cast rather than looked up, so cardRowLayout is the root; a root of another type throws
      // ClassCastException before any ID lookup.
      RelativeLayout cardRowLayout = (RelativeLayout) rootView;

      id = R.id.deleteButton;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.visaButton;
      TextView visaButton = rootView.findViewById(id);
      if (visaButton == null) {
        break missingId;
      }

      return new NewCardRowLayoutBinding((RelativeLayout) rootView, cardRowLayout, deleteButton,
          icon, visaButton);
    }
    // With, say, icon absent, deleteButton is found first, id is R.id.icon at the break, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
