/*
 * Binds photo_item_view, whose contents are inflated straight into a caller-supplied parent; the
 * parent is then bound as the root. bind finds four views by id in a fixed order, stops at the
 * first missing one, and throws a NullPointerException naming it. The binding keeps rootView as a
 * plain View because it is the caller's container.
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

public final class PhotoItemViewBinding implements ViewBinding {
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

  public PhotoItemViewBinding(@NonNull View rootView, @NonNull FrameLayout questionContainer,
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
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added into it and then found through it. A
    // null parent is rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become its children and their
    // ids can be found from parent.
    inflater.inflate(R.layout.photo_item_view, parent);
    // rootView is the caller's container, not a view from this layout. If parent already held
    // views with the same ids, findViewById may return those views instead.
    return bind(parent);
  }

  @NonNull
  public static PhotoItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block keeps the failing id in id. For example, if only removeImage is absent,
    // the three earlier lookups succeed and the error names R.id.removeImage.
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

      // No cast is needed because rootView stays typed as View.
      return new PhotoItemViewBinding(rootView, questionContainer, questionItemImage,
          questionParentContainer, removeImage);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
