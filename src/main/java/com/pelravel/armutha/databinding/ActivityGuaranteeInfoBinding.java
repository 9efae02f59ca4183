/*
 * Wraps the guarantee-info layout, keeping direct references to its LinearLayout root and the four
 * child views a screen works with, so callers avoid repeated lookups. Both inflate overloads end
 * in bind, which resolves each child by id and hands the results to the constructor; if any child
 * is missing, bind throws a NullPointerException that names the missing resource instead of
 * returning a partly filled binding.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivityGuaranteeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView guaranteeText;

  @NonNull
  public final Toolbar guaranteeToolbar;

  @NonNull
  public final AppCompatTextView guaranteeToolbarTextView;

  @NonNull
  public final AppCompatTextView guaranteeUrlText;

  public ActivityGuaranteeInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView guaranteeText, @NonNull Toolbar guaranteeToolbar, @NonNull AppCompatTextView guaranteeToolbarTextView, @NonNull AppCompatTextView guaranteeUrlText) {
    this.rootView = rootView;
    this.guaranteeText = guaranteeText;
    this.guaranteeToolbar = guaranteeToolbar;
    this.guaranteeToolbarTextView = guaranteeToolbarTextView;
    this.guaranteeUrlText = guaranteeUrlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuaranteeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuaranteeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a given parent only supplies
    // layout parameters. Attaching is done separately below, so bind always receives the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_guarantee_info, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuaranteeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding the failed
    // id. For example, a layout without guaranteeToolbar leaves here with id equal to
    // R.id.guaranteeToolbar.
    missingId: {
      id = R.id.guaranteeText;
      AppCompatTextView guaranteeText = rootView.findViewById(id);
      if (guaranteeText == null) {
        break missingId;
      }

      id = R.id.guaranteeToolbar;
      Toolbar guaranteeToolbar = rootView.findViewById(id);
      if (guaranteeToolbar == null) {
        break missingId;
      }

      id = R.id.guaranteeToolbarTextView;
      AppCompatTextView guaranteeToolbarTextView = rootView.findViewById(id);
      if (guaranteeToolbarTextView == null) {
        break missingId;
      }

      id = R.id.guaranteeUrlText;
      AppCompatTextView guaranteeUrlText = rootView.findViewById(id);
      if (guaranteeUrlText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGuaranteeInfoBinding((LinearLayout) rootView, guaranteeText, guaranteeToolbar, guaranteeToolbarTextView, guaranteeUrlText);
    }
    // Only the first missing view in lookup order is reported, because the block exits at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
