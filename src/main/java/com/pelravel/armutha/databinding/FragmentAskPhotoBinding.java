/*
 * Wraps the fragment_ask_photo layout, whose LinearLayout root is also exposed as askPhotoParent,
 * along with a RecyclerView and the included title and subtitle block. The inflate methods build
 * the tree and call bind. bind finds the two ids in order, binds the include, and hands everything
 * to the constructor; the first id not found ends in a NullPointerException that names it.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentAskPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout askPhotoParent;

  @NonNull
  public final RecyclerView questionItemRecycler;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentAskPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout askPhotoParent, @NonNull RecyclerView questionItemRecycler,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.askPhotoParent = askPhotoParent;
    this.questionItemRecycler = questionItemRecycler;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_photo, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskPhotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is askPhotoParent, so it needs no lookup and sets no id. A root that is
      // not a LinearLayout fails here with a ClassCastException before any lookup runs.
      LinearLayout askPhotoParent = (LinearLayout) rootView;

      id = R.id.questionItemRecycler;
      RecyclerView questionItemRecycler = (RecyclerView) rootView.findViewById(id);
      if (questionItemRecycler == null) {
        break missingId;
      }

      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      return new FragmentAskPhotoBinding((LinearLayout) rootView, askPhotoParent,
          questionItemRecycler, binding_questionTitleAndSubtitle);
    }
    // Only the two lookups set id, so the name is that of questionItemRecycler or
    // question_title_and_subtitle, e.g. "com.pelravel.armutha:id/questionItemRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
