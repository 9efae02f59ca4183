/*
 * Binds the views of the fragment_new_date_selection layout to typed final fields, so callers do
 * not repeat lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up the snackbar, the recycler, the included title/subtitle layout and the terms text
 * by id, wraps the include in its own binding, and fails fast if any view is absent. getRoot
 * returns the LinearLayout root that bind was given.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class FragmentNewDateSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final RecyclerView questionItemRecycler;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  @NonNull
  public final TextView termsConditionsTv;

  public FragmentNewDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull BasicSnackbar customSnackbar, @NonNull RecyclerView questionItemRecycler,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle,
      @NonNull TextView termsConditionsTv) {
    this.rootView = rootView;
    this.customSnackbar = customSnackbar;
    this.questionItemRecycler = questionItemRecycler;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
    this.termsConditionsTv = termsConditionsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_new_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = (BasicSnackbar) rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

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
      // The include is found as a plain View and handed to its own binding class, so its inner
      // views are reached through questionTitleAndSubtitle.
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      id = R.id.termsConditionsTv;
      TextView termsConditionsTv = (TextView) rootView.findViewById(id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      return new FragmentNewDateSelectionBinding((LinearLayout) rootView, customSnackbar,
          questionItemRecycler, binding_questionTitleAndSubtitle, termsConditionsTv);
    }
    // getResourceName gives the package:type/entry form, so a missing recycler yields a message
    // ending in id/questionItemRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
