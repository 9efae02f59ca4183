/*
 * Binds the image item, whose layout is inflated into a required parent that then becomes
 * rootView. bind looks up six views in turn: check box, circular image, item image, divider, price
 * text and value text. It stops at the first null with a NullPointerException naming that id, so a
 * returned binding always holds all six.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class QuestionImageItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CircleImageView proImage;

  @NonNull
  public final AppCompatImageView questionItemImage;

  @NonNull
  public final View questionItemImageDivider;

  @NonNull
  public final AppCompatTextView questionItemPrice;

  @NonNull
  public final AppCompatTextView questionItemValue;

  public QuestionImageItemBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull CircleImageView proImage, @NonNull AppCompatImageView questionItemImage,
      @NonNull View questionItemImageDivider, @NonNull AppCompatTextView questionItemPrice,
      @NonNull AppCompatTextView questionItemValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.proImage = proImage;
    this.questionItemImage = questionItemImage;
    this.questionItemImageDivider = questionItemImageDivider;
    this.questionItemPrice = questionItemPrice;
    this.questionItemValue = questionItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating into parent attaches the children there, so the next line binds against parent.
    inflater.inflate(R.layout.question_image_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkBox is looked up first, so it is reported when several views are missing.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.proImage;
      CircleImageView proImage = rootView.findViewById(id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.questionItemImage;
      AppCompatImageView questionItemImage = rootView.findViewById(id);
      if (questionItemImage == null) {
        break missingId;
      }

      id = R.id.questionItemImageDivider;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View questionItemImageDivider = rootView.findViewById(id);
      if (questionItemImageDivider == null) {
        break missingId;
      }

      id = R.id.questionItemPrice;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at the
      // assignment instead of the missing-id error.
      AppCompatTextView questionItemPrice = rootView.findViewById(id);
      if (questionItemPrice == null) {
        break missingId;
      }

      id = R.id.questionItemValue;
      AppCompatTextView questionItemValue = rootView.findViewById(id);
      if (questionItemValue == null) {
        break missingId;
      }

      return new QuestionImageItemBinding(rootView, checkBox, proImage, questionItemImage,
          questionItemImageDivider, questionItemPrice, questionItemValue);
    }
    // id holds the failed lookup, for example questionItemPrice when the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
