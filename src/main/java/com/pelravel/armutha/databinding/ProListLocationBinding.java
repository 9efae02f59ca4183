/*
 * Binds the views of pro_list_location, which this class inflates straight into a caller's
 * container instead of giving them a root of their own. inflate requires a parent, inflates the
 * layout into it and then runs bind on that parent. rootView is therefore the container, and every
 * lookup searches the container's whole subtree. bind throws a NullPointerException naming the
 * first of its eight ids it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class ProListLocationBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever was passed to bind, which is the parent when
   * created through inflate. There is no cast, so any view type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView areaLevel1Spinner;

  @NonNull
  public final AppCompatTextView areaLevel1Text;

  @NonNull
  public final AppCompatTextView areaLevel2Spinner;

  @NonNull
  public final AppCompatTextView areaLevel2Text;

  @NonNull
  public final AppCompatTextView areaLevel3Spinner;

  @NonNull
  public final AppCompatTextView areaLevel3Text;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView questionTitle;

  public ProListLocationBinding(@NonNull View rootView, @NonNull AppCompatTextView areaLevel1Spinner,
      @NonNull AppCompatTextView areaLevel1Text, @NonNull AppCompatTextView areaLevel2Spinner,
      @NonNull AppCompatTextView areaLevel2Text, @NonNull AppCompatTextView areaLevel3Spinner,
      @NonNull AppCompatTextView areaLevel3Text, @NonNull Barrier barrier,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.areaLevel1Spinner = areaLevel1Spinner;
    this.areaLevel1Text = areaLevel1Text;
    this.areaLevel2Spinner = areaLevel2Spinner;
    this.areaLevel2Text = areaLevel2Text;
    this.areaLevel3Spinner = areaLevel3Spinner;
    this.areaLevel3Text = areaLevel3Text;
    this.barrier = barrier;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is "parent", because the layout is
    // attached into this container and the container becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind works from parent.
    inflater.inflate(R.layout.pro_list_location, parent);
    return bind(parent);
  }

  @NonNull
  public static ProListLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, each setting id first. If parent already holds another view
    // with one of these ids, findViewById may return that view instead of the newly inflated one.
    missingId: {
      id = R.id.areaLevel1Spinner;
      AppCompatTextView areaLevel1Spinner = rootView.findViewById(id);
      if (areaLevel1Spinner == null) {
        break missingId;
      }

      id = R.id.areaLevel1Text;
      AppCompatTextView areaLevel1Text = rootView.findViewById(id);
      if (areaLevel1Text == null) {
        break missingId;
      }

      id = R.id.areaLevel2Spinner;
      AppCompatTextView areaLevel2Spinner = rootView.findViewById(id);
      if (areaLevel2Spinner == null) {
        break missingId;
      }

      id = R.id.areaLevel2Text;
      AppCompatTextView areaLevel2Text = rootView.findViewById(id);
      if (areaLevel2Text == null) {
        break missingId;
      }

      id = R.id.areaLevel3Spinner;
      AppCompatTextView areaLevel3Spinner = rootView.findViewById(id);
      if (areaLevel3Spinner == null) {
        break missingId;
      }

      id = R.id.areaLevel3Text;
      AppCompatTextView areaLevel3Text = rootView.findViewById(id);
      if (areaLevel3Text == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View-typed field.
      return new ProListLocationBinding(rootView, areaLevel1Spinner, areaLevel1Text,
          areaLevel2Spinner, areaLevel2Text, areaLevel3Spinner, areaLevel3Text, barrier, questionTitle);
    }
    // Reached only after a break. It converts the first missing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
