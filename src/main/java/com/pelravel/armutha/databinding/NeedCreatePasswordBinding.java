/*
 * Binds the views of the need_create_password layout into final fields: a ConstraintLayout root, a
 * title, a message and an AnimationButton. inflate builds the tree and hands its root to bind.
 * bind looks up each child by ID and either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find. The root appears twice, as rootView
 * and as needCreatePasswordLayout.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.AnimationButton;

public final class NeedCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimationButton createPasswordButton;

  @NonNull
  public final TextView createPasswordTitle;

  @NonNull
  public final ConstraintLayout needCreatePasswordLayout;

  @NonNull
  public final TextView needPasswordMessage;

  /**
   * Assigns the views without checking them; bind is the path that guarantees each one is present.
   */
  public NeedCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationButton createPasswordButton, @NonNull TextView createPasswordTitle,
      @NonNull ConstraintLayout needCreatePasswordLayout, @NonNull TextView needPasswordMessage) {
    this.rootView = rootView;
    this.createPasswordButton = createPasswordButton;
    this.createPasswordTitle = createPasswordTitle;
    this.needCreatePasswordLayout = needCreatePasswordLayout;
    this.needPasswordMessage = needPasswordMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's ConstraintLayout rather than
    // the parent, which only shapes layout parameters.
    View root = inflater.inflate(R.layout.need_create_password, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedCreatePasswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.createPasswordButton;
      AnimationButton createPasswordButton = rootView.findViewById(id);
      if (createPasswordButton == null) {
        break missingId;
      }

      id = R.id.createPasswordTitle;
      TextView createPasswordTitle = rootView.findViewById(id);
      if (createPasswordTitle == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so it is never reported missing; a root of another
      // type raises ClassCastException instead.
      ConstraintLayout needCreatePasswordLayout = (ConstraintLayout) rootView;

      id = R.id.needPasswordMessage;
      TextView needPasswordMessage = rootView.findViewById(id);
      if (needPasswordMessage == null) {
        break missingId;
      }

      return new NeedCreatePasswordBinding((ConstraintLayout) rootView, createPasswordButton,
          createPasswordTitle, needCreatePasswordLayout, needPasswordMessage);
    }
    // id holds the last ID tried, so when only the message is absent it is
    // R.id.needPasswordMessage, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
