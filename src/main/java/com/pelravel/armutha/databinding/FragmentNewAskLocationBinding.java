/*
 * Binds the location step of a new question: state, city and district spinners, a zip-code
 * autocomplete, a use-my-location text with its progress bar, a question text field, a
 * BasicSnackbar view, and an included title-and-subtitle section exposed as a nested binding.
 * Inflating fragment_new_ask_location, or passing an existing ScrollView root to bind, yields an
 * instance only once every child is found. Otherwise the first missing ID in lookup order is named
 * in the thrown exception.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class FragmentNewAskLocationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final AppCompatSpinner districtSpinner;

  @NonNull
  public final AppCompatEditText questionEditText;

  /**
   * A nested binding rather than a View because the view at this ID is an included layout; its
   * children are reached through this object.
   */
  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final AppCompatTextView useMyLocation;

  @NonNull
  public final ProgressBar useMyLocationProgressBar;

  @NonNull
  public final AutoCompleteTextView zipCodeTv;

  public FragmentNewAskLocationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner citySpinner, @NonNull BasicSnackbar customSnackbar,
      @NonNull AppCompatSpinner districtSpinner, @NonNull AppCompatEditText questionEditText,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull AppCompatSpinner stateSpinner, @NonNull AppCompatTextView useMyLocation,
      @NonNull ProgressBar useMyLocationProgressBar, @NonNull AutoCompleteTextView zipCodeTv) {
    this.rootView = rootView;
    this.citySpinner = citySpinner;
    this.customSnackbar = customSnackbar;
    this.districtSpinner = districtSpinner;
    this.questionEditText = questionEditText;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.stateSpinner = stateSpinner;
    this.useMyLocation = useMyLocation;
    this.useMyLocationProgressBar = useMyLocationProgressBar;
    this.zipCodeTv = zipCodeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAskLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAskLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ask_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAskLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, not in field order or screen order, so with both
    // stateSpinner and zipCodeTv absent the exception names stateSpinner.
    missingId: {
      id = R.id.citySpinner;
      AppCompatSpinner citySpinner = rootView.findViewById(id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      AppCompatSpinner districtSpinner = rootView.findViewById(id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.questionEditText;
      AppCompatEditText questionEditText = rootView.findViewById(id);
      if (questionEditText == null) {
        break missingId;
      }

      // The XML ID question_title_and_subtitle keeps underscores while the field is camel-cased.
      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The included root is wrapped into its own binding before stateSpinner and the later views
      // are looked up, so whatever QuestionTitleAndSubtitleBinding.bind does runs at this point.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      id = R.id.stateSpinner;
      AppCompatSpinner stateSpinner = rootView.findViewById(id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.useMyLocation;
      AppCompatTextView useMyLocation = rootView.findViewById(id);
      if (useMyLocation == null) {
        break missingId;
      }

      id = R.id.useMyLocationProgressBar;
      ProgressBar useMyLocationProgressBar = rootView.findViewById(id);
      if (useMyLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.zipCodeTv;
      AutoCompleteTextView zipCodeTv = rootView.findViewById(id);
      if (zipCodeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView; it runs only after all
      // nine children were found.
      return new FragmentNewAskLocationBinding((ScrollView) rootView, citySpinner, customSnackbar,
          districtSpinner, questionEditText, binding_questionTitleAndSubtitle, stateSpinner,
          useMyLocation, useMyLocationProgressBar, zipCodeTv);
    }
    // The full resource name, of the form package:id/entry, identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
