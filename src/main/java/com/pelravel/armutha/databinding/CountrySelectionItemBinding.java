/*
 * Binds one country choice: a name text, a radio button and a flag text view. inflate places the
 * layout into the given parent and binds against that parent, so rootView is the parent and the
 * lookups search everything it contains. bind stops at the first missing ID and throws a
 * NullPointerException naming it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class CountrySelectionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView countryNameText;

  @NonNull
  public final AppCompatRadioButton countryRadioButton;

  @NonNull
  public final AppCompatTextView flagEmojiText;

  public CountrySelectionItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView countryNameText,
      @NonNull AppCompatRadioButton countryRadioButton,
      @NonNull AppCompatTextView flagEmojiText) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
    this.countryRadioButton = countryRadioButton;
    this.flagEmojiText = flagEmojiText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectionItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.countryNameText;
      AppCompatTextView countryNameText = rootView.findViewById(id);
      if (countryNameText == null) {
        break missingId;
      }

      // If the name text was found but this radio button is absent, id is already
      // countryRadioButton when the break reaches the message below.
      id = R.id.countryRadioButton;
      AppCompatRadioButton countryRadioButton = rootView.findViewById(id);
      if (countryRadioButton == null) {
        break missingId;
      }

      id = R.id.flagEmojiText;
      AppCompatTextView flagEmojiText = rootView.findViewById(id);
      if (flagEmojiText == null) {
        break missingId;
      }

      // rootView keeps its plain View type, so no cast can fail here.
      return new CountrySelectionItemBinding((View) rootView, countryNameText, countryRadioButton,
          flagEmojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation, so nothing is added when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.country_selection_item, parent);
    return bind(parent);
  }
}
