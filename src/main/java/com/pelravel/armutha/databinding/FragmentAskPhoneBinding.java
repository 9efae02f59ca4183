/*
 * Holds typed references to the views of the fragment_ask_phone layout so a screen can reach them
 * without its own lookups. A caller gets an instance from an inflate method, which builds the view
 * tree and hands it to bind, or from bind directly on an existing tree. bind looks up eighteen ids
 * in a fixed order, wraps the included title and subtitle block in its own binding, and passes
 * everything to the constructor. Every field is final, so the references never change after
 * construction. The first id not found stops binding with a NullPointerException that names it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

/**
 * Implements ViewBinding so code that works with any binding can get the root through getRoot; the
 * views themselves are read straight from the public fields.
 */
public final class FragmentAskPhoneBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to ScrollView, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatSpinner callPreference;

  @NonNull
  public final AppCompatTextView callPreferenceText;

  @NonNull
  public final AppCompatImageView consentArrow;

  @NonNull
  public final AppCompatCheckBox consentCheckBox;

  @NonNull
  public final LinearLayout consentContainer;

  @NonNull
  public final AppCompatTextView consentTitle;

  @NonNull
  public final AppCompatTextView consentTv;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatImageView kvkkArrow;

  @NonNull
  public final AppCompatCheckBox kvkkCheckBox;

  @NonNull
  public final LinearLayout kvkkContainer;

  @NonNull
  public final LinearLayout kvkkError;

  @NonNull
  public final AppCompatTextView kvkkErrorTv;

  @NonNull
  public final AppCompatTextView kvkkTitle;

  @NonNull
  public final AppCompatTextView kvkkTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatEditText questionEditTextPhone;

  /**
   * A nested binding rather than a raw View, because the id marks an included layout that bind
   * wraps with QuestionTitleAndSubtitleBinding.bind.
   */
  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  /**
   * Stores its arguments and checks nothing; the bind path is what ensures each argument was found
   * in one tree.
   */
  public FragmentAskPhoneBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner callPreference, @NonNull AppCompatTextView callPreferenceText,
      @NonNull AppCompatImageView consentArrow, @NonNull AppCompatCheckBox consentCheckBox,
      @NonNull LinearLayout consentContainer, @NonNull AppCompatTextView consentTitle,
      @NonNull AppCompatTextView consentTv, @NonNull AppCompatSpinner countrySpinner,
      @NonNull AppCompatImageView kvkkArrow, @NonNull AppCompatCheckBox kvkkCheckBox,
      @NonNull LinearLayout kvkkContainer, @NonNull LinearLayout kvkkError,
      @NonNull AppCompatTextView kvkkErrorTv, @NonNull AppCompatTextView kvkkTitle,
      @NonNull AppCompatTextView kvkkTv, @NonNull LinearLayout parentLayout,
      @NonNull AppCompatEditText questionEditTextPhone,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.callPreference = callPreference;
    this.callPreferenceText = callPreferenceText;
    this.consentArrow = consentArrow;
    this.consentCheckBox = consentCheckBox;
    this.consentContainer = consentContainer;
    this.consentTitle = consentTitle;
    this.consentTv = consentTv;
    this.countrySpinner = countrySpinner;
    this.kvkkArrow = kvkkArrow;
    this.kvkkCheckBox = kvkkCheckBox;
    this.kvkkContainer = kvkkContainer;
    this.kvkkError = kvkkError;
    this.kvkkErrorTv = kvkkErrorTv;
    this.kvkkTitle = kvkkTitle;
    this.kvkkTv = kvkkTv;
    this.parentLayout = parentLayout;
    this.questionEditTextPhone = questionEditTextPhone;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static FragmentAskPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but with attachToRoot false, so the inflater can build layout
   * params for the root while the root is added by hand below. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentAskPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attachment, so a failed lookup throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and each result is cast to its field type.
   * A view of another type under one of these ids ends in a ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentAskPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup leave with one break. Control cannot fall off its
    // end, because the block ends in a return.
    missingId: {
      id = R.id.callPreference;
      AppCompatSpinner callPreference = (AppCompatSpinner) rootView.findViewById(id);
      // The first missing view wins: later lookups are skipped, so the message names one id even
      // when several are absent.
      if (callPreference == null) {
        break missingId;
      }

      id = R.id.callPreferenceText;
      AppCompatTextView callPreferenceText = (AppCompatTextView) rootView.findViewById(id);
      if (callPreferenceText == null) {
        break missingId;
      }

      id = R.id.consentArrow;
      AppCompatImageView consentArrow = (AppCompatImageView) rootView.findViewById(id);
      if (consentArrow == null) {
        break missingId;
      }

      id = R.id.consentCheckBox;
      AppCompatCheckBox consentCheckBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.consentContainer;
      LinearLayout consentContainer = (LinearLayout) rootView.findViewById(id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.consentTitle;
      AppCompatTextView consentTitle = (AppCompatTextView) rootView.findViewById(id);
      if (consentTitle == null) {
        break missingId;
      }

      id = R.id.consentTv;
      AppCompatTextView consentTv = (AppCompatTextView) rootView.findViewById(id);
      if (consentTv == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      AppCompatSpinner countrySpinner = (AppCompatSpinner) rootView.findViewById(id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.kvkkArrow;
      AppCompatImageView kvkkArrow = (AppCompatImageView) rootView.findViewById(id);
      if (kvkkArrow == null) {
        break missingId;
      }

      id = R.id.kvkkCheckBox;
      AppCompatCheckBox kvkkCheckBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (kvkkCheckBox == null) {
        break missingId;
      }

      id = R.id.kvkkContainer;
      LinearLayout kvkkContainer = (LinearLayout) rootView.findViewById(id);
      if (kvkkContainer == null) {
        break missingId;
      }

      id = R.id.kvkkError;
      LinearLayout kvkkError = (LinearLayout) rootView.findViewById(id);
      if (kvkkError == null) {
        break missingId;
      }

      id = R.id.kvkkErrorTv;
      AppCompatTextView kvkkErrorTv = (AppCompatTextView) rootView.findViewById(id);
      if (kvkkErrorTv == null) {
        break missingId;
      }

      id = R.id.kvkkTitle;
      AppCompatTextView kvkkTitle = (AppCompatTextView) rootView.findViewById(id);
      if (kvkkTitle == null) {
        break missingId;
      }

      id = R.id.kvkkTv;
      AppCompatTextView kvkkTv = (AppCompatTextView) rootView.findViewById(id);
      if (kvkkTv == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = (LinearLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.questionEditTextPhone;
      AppCompatEditText questionEditTextPhone = (AppCompatEditText) rootView.findViewById(id);
      if (questionEditTextPhone == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      // Kept as a plain View because it is the root of an included layout, which is then handed to
      // that layout's own binding.
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes through unchanged, since nothing here
      // catches it.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // rootView is cast to ScrollView only here, after every lookup has succeeded, so a missing
      // view is reported before a wrong root type would be.
      return new FragmentAskPhoneBinding((ScrollView) rootView, callPreference,
          callPreferenceText, consentArrow, consentCheckBox, consentContainer, consentTitle,
          consentTv, countrySpinner, kvkkArrow, kvkkCheckBox, kvkkContainer, kvkkError, kvkkErrorTv,
          kvkkTitle, kvkkTv, parentLayout, questionEditTextPhone, binding_questionTitleAndSubtitle);
    }
    // Reached only through a break, so id is always a looked-up id. Its full resource name goes
    // into the message, e.g. "com.pelravel.armutha:id/kvkkTv".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so only the message tells which id
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
