/*
 * Holds typed references to the root FrameLayout, the snackbar and the recycler of
 * fragment_new_question. The inflate overloads create the layout and delegate to bind. bind
 * resolves the two child ids in order and throws a NullPointerException naming the first absent
 * one instead of returning a partial binding.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;
import com.pelravel.armutha.widgets.BasicSnackbar;

public final class FragmentNewQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BasicSnackbar customSnackbar;

  @NonNull
  public final RecyclerView questionRecycler;

  public FragmentNewQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull BasicSnackbar customSnackbar, @NonNull RecyclerView questionRecycler) {
    this.rootView = rootView;
    this.customSnackbar = customSnackbar;
    this.questionRecycler = questionRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still builds the root's layout params for that
    // parent. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customSnackbar;
      BasicSnackbar customSnackbar = (BasicSnackbar) rootView.findViewById(id);
      if (customSnackbar == null) {
        break missingId;
      }

      id = R.id.questionRecycler;
      RecyclerView questionRecycler = (RecyclerView) rootView.findViewById(id);
      if (questionRecycler == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentNewQuestionBinding((FrameLayout) rootView, customSnackbar, questionRecycler);
    }
    // Reached only through a break, with id set to the resource that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
