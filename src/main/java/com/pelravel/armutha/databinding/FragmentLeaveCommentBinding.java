/*
 * Wraps the inflated leave-comment view tree so callers reach its title, character-limit label,
 * privacy switch with its title and subtitle, and comment input as typed fields instead of
 * repeated lookups. Both inflate methods end in bind, and callers holding an already inflated root
 * can call bind directly. bind resolves every child by ID once and throws if any is absent, so any
 * constructed instance holds all six children plus the NestedScrollView root.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentLeaveCommentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView leaveCommentTitle;

  @NonNull
  public final TextView maxCharLimitTv;

  @NonNull
  public final SwitchCompat reviewTogglePrivate;

  @NonNull
  public final AppCompatTextView reviewToggleSubtitle;

  @NonNull
  public final AppCompatTextView reviewToggleTitle;

  @NonNull
  public final AppCompatEditText writeCommentEt;

  /**
   * Stores the views as given and checks nothing, so non-null arguments are the caller's duty;
   * bind meets it by rejecting a missing view before calling this.
   */
  public FragmentLeaveCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView leaveCommentTitle, @NonNull TextView maxCharLimitTv,
      @NonNull SwitchCompat reviewTogglePrivate, @NonNull AppCompatTextView reviewToggleSubtitle,
      @NonNull AppCompatTextView reviewToggleTitle, @NonNull AppCompatEditText writeCommentEt) {
    this.rootView = rootView;
    this.leaveCommentTitle = leaveCommentTitle;
    this.maxCharLimitTv = maxCharLimitTv;
    this.reviewTogglePrivate = reviewTogglePrivate;
    this.reviewToggleSubtitle = reviewToggleSubtitle;
    this.reviewToggleTitle = reviewToggleTitle;
    this.writeCommentEt = writeCommentEt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and attachment happens through the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leave_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view in this order that
    // findViewById did not find, e.g. a layout with leaveCommentTitle but no maxCharLimitTv exits
    // with id equal to R.id.maxCharLimitTv.
    missingId: {
      id = R.id.leaveCommentTitle;
      AppCompatTextView leaveCommentTitle = rootView.findViewById(id);
      if (leaveCommentTitle == null) {
        break missingId;
      }

      id = R.id.maxCharLimitTv;
      TextView maxCharLimitTv = rootView.findViewById(id);
      if (maxCharLimitTv == null) {
        break missingId;
      }

      id = R.id.reviewTogglePrivate;
      SwitchCompat reviewTogglePrivate = rootView.findViewById(id);
      if (reviewTogglePrivate == null) {
        break missingId;
      }

      id = R.id.reviewToggleSubtitle;
      AppCompatTextView reviewToggleSubtitle = rootView.findViewById(id);
      if (reviewToggleSubtitle == null) {
        break missingId;
      }

      id = R.id.reviewToggleTitle;
      AppCompatTextView reviewToggleTitle = rootView.findViewById(id);
      if (reviewToggleTitle == null) {
        break missingId;
      }

      id = R.id.writeCommentEt;
      AppCompatEditText writeCommentEt = rootView.findViewById(id);
      if (writeCommentEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      return new FragmentLeaveCommentBinding((NestedScrollView) rootView, leaveCommentTitle,
          maxCharLimitTv, reviewTogglePrivate, reviewToggleSubtitle, reviewToggleTitle,
          writeCommentEt);
    }
    // Turns the stored ID into its full resource name, of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
