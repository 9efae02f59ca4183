/*
 * Binds a photo item layout whose views are added straight into a given parent rather than under a
 * root of their own. inflate attaches the layout's views to the parent and then binds the parent
 * itself. As a result, rootView is that parent, not a view from the layout file. bind looks up
 * four child views by ID and fails with the first one it can't find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class AskPhotoItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final AppCompatImageView questionItemImage;

  @NonNull
  public final FrameLayout questionParentContainer;

  @NonNull
  public final AppCompatImageView removeImage;

  public AskPhotoItemBinding(@NonNull View rootView, @NonNull FrameLayout questionContainer,
      @NonNull AppCompatImageView questionItemImage,
      @NonNull FrameLayout questionParentContainer, @NonNull AppCompatImageView removeImage) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.questionItemImage = questionItemImage;
    this.questionParentContainer = questionParentContainer;
    this.removeImage = removeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time with the message "parent", before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the layout's
    // views become children of parent.
    inflater.inflate(R.layout.ask_photo_item, parent);
    // bind searches the whole parent; if parent holds more than one copy of this layout,
    // findViewById returns the first matching view it finds, not necessarily the ones just added.
    return bind(parent);
  }

  @NonNull
  public static AskPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionContainer;
      FrameLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionItemImage;
      AppCompatImageView questionItemImage = rootView.findViewById(id);
      if (questionItemImage == null) {
        break missingId;
      }

      id = R.id.questionParentContainer;
      FrameLayout questionParentContainer = rootView.findViewById(id);
      if (questionParentContainer == null) {
        break missingId;
      }

      id = R.id.removeImage;
      AppCompatImageView removeImage = rootView.findViewById(id);
      if (removeImage == null) {
        break missingId;
      }

      // rootView is kept as passed with no cast, so any View type works as the root.
      return new AskPhotoItemBinding(rootView, questionContainer, questionItemImage,
          questionParentContainer, removeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
