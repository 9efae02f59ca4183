/*
 * Binds a placeholder profile summary: a circular thumbnail, a rating bar with its text, a comment
 * count container with its text, three guidelines and four separator views, all under a
 * ConstraintLayout root. The inflate overloads create the layout detached, optionally add it to a
 * parent, and then call bind. bind resolves twelve IDs in a fixed order and throws a
 * NullPointerException naming the first absent one, so a binding returned by bind holds only views
 * that were found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DataPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentCount;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * The separator fields are line1, line3, line4 and line5; bind looks up no line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final CircleImageView profileProfileThumbnail;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingText;

  public DataPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentCount, @NonNull AppCompatTextView commentCountText,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull View line1, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull CircleImageView profileProfileThumbnail, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentCountText = commentCountText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.profileProfileThumbnail = profileProfileThumbnail;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so no parent layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is this layout's ConstraintLayout and bind runs on it
    // rather than on the parent.
    View root = inflater.inflate(R.layout.data_placeholder_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call dereferences null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view ID.
    int id;
    missingId: {
      id = R.id.commentCount;
      LinearLayout commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      AppCompatTextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so a layout without them fails here with this
      // ID in the message.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.profileProfileThumbnail;
      // findViewById is generic, so a view with this ID that is not a CircleImageView throws
      // ClassCastException on assignment instead of reaching the null check.
      CircleImageView profileProfileThumbnail = rootView.findViewById(id);
      if (profileProfileThumbnail == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // only after all twelve lookups have passed.
      return new DataPlaceholderLayoutBinding((ConstraintLayout) rootView, commentCount,
          commentCountText, guideline, guideline2, guideline3, line1, line3, line4, line5,
          profileProfileThumbnail, ratingBar, ratingText);
    }
    // For example, if every lookup through ratingBar succeeds but ratingText is absent, id holds
    // R.id.ratingText and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
