/*
 * Binds the fragment_update_phone layout: a spinner, an edit text and an included block wrapped in
 * its own binding class. inflate inflates the layout without attaching it and passes the root to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentUpdatePhoneBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatEditText phoneNumberEditText;

  /**
   * Built from the included layout's root view, so the views inside that include are reached
   * through this nested binding, not through fields here.
   */
  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentUpdatePhoneBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner countrySpinner, @NonNull AppCompatEditText phoneNumberEditText,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.phoneNumberEditText = phoneNumberEditText;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root by hand only when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id keeps the last id tried, so a break reports the exact missing view.
    missingId: {
      id = R.id.countrySpinner;
      AppCompatSpinner countrySpinner = rootView.findViewById(id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      AppCompatEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The nested bind runs only after its root is found. Any failure inside it surfaces here,
      // before the outer binding is built.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new FragmentUpdatePhoneBinding((ScrollView) rootView, countrySpinner,
          phoneNumberEditText, binding_questionTitleAndSubtitle);
    }
    // Example: with the spinner present but phoneNumberEditText absent, id holds
    // R.id.phoneNumberEditText and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
