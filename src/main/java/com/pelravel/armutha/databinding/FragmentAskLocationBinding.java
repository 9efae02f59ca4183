/*
 * Gives typed access to fragment_ask_location: a ScrollView root holding three spinners, an edit
 * text, an included title block, a text view and progress bar pair, and an autocomplete text view.
 * The inflate overloads create the detached tree and optionally add it to a parent. bind resolves
 * all eight child ids in a fixed order, wraps the include in QuestionTitleAndSubtitleBinding, and
 * is the path that constructs the binding. Every field is final and non-null once construction
 * succeeds.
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

public final class FragmentAskLocationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final AppCompatSpinner districtSpinner;

  @NonNull
  public final AppCompatEditText questionEditText;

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

  /**
   * Takes one argument per field in the same order bind passes them. Because several parameters
   * share the type AppCompatSpinner, swapping two of them compiles without error.
   */
  public FragmentAskLocationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner citySpinner, @NonNull AppCompatSpinner districtSpinner,
      @NonNull AppCompatEditText questionEditText,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull AppCompatSpinner stateSpinner, @NonNull AppCompatTextView useMyLocation,
      @NonNull ProgressBar useMyLocationProgressBar, @NonNull AutoCompleteTextView zipCodeTv) {
    this.rootView = rootView;
    this.citySpinner = citySpinner;
    this.districtSpinner = districtSpinner;
    this.questionEditText = questionEditText;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.stateSpinner = stateSpinner;
    this.useMyLocation = useMyLocation;
    this.useMyLocationProgressBar = useMyLocationProgressBar;
    this.zipCodeTv = zipCodeTv;
  }

  /**
   * Exposes the ScrollView type rather than plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root and supplies any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so bind gets the layout's own ScrollView. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ask_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskLocationBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // Lookups follow the order city, district, edit text, include, state, useMyLocation, progress
    // bar, zip. For example, with both stateSpinner and zipCodeTv absent, the break happens at
    // stateSpinner, so id holds R.id.stateSpinner and the message names that resource.
    missingId: {
      id = R.id.citySpinner;
      AppCompatSpinner citySpinner = rootView.findViewById(id);
      if (citySpinner == null) {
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

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // The include is wrapped before the remaining lookups, so its nested binding exists before
      // stateSpinner is checked.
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

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new FragmentAskLocationBinding((ScrollView) rootView, citySpinner, districtSpinner,
          questionEditText, binding_questionTitleAndSubtitle, stateSpinner, useMyLocation,
          useMyLocationProgressBar, zipCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
