/*
 * Binds the photo_question_answer layout, a LinearLayout root with a RecyclerView and a title
 * text. inflate creates the layout without attaching it, adds it by hand if asked, and calls bind.
 * bind resolves photoItemRecycler first and then title. If either is missing, it throws a
 * NullPointerException naming the id; if the root is not a LinearLayout, the cast throws
 * ClassCastException.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class PhotoQuestionAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView photoItemRecycler;

  @NonNull
  public final AppCompatTextView title;

  public PhotoQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photoItemRecycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.photoItemRecycler = photoItemRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides layout params. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.photo_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If photoItemRecycler is absent, title is never looked up and the error names
    // R.id.photoItemRecycler.
    missingId: {
      id = R.id.photoItemRecycler;
      RecyclerView photoItemRecycler = rootView.findViewById(id);
      if (photoItemRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after both lookups have succeeded.
      return new PhotoQuestionAnswerBinding((LinearLayout) rootView, photoItemRecycler, title);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
