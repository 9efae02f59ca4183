/*
 * Binds the views of the pro_list_item layout, whose root is a ConstraintLayout, to twelve typed
 * child fields plus the root. The inflate overloads create the tree and pass its root to bind.
 * bind looks up every child by id in a fixed order and, only when all are found, casts the root
 * and builds the binding. A missing child stops the lookups and raises a NullPointerException
 * naming that id, so a binding from bind never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and assigned once in the constructor. The class keeps no other state.
 */
public final class ProListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView businessName;

  /**
   * Typed as LinearLayout, unlike commentCountText. If the layout's view with this id has another
   * type, the assignment in bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout commentCount;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView completedJobCount;

  @NonNull
  public final LinearLayout jobCountParent;

  @NonNull
  public final LinearLayout locationParent;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView proLocationText;

  @NonNull
  public final CircleImageView profileProfileThumbnail;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView unit;

  /**
   * Stores the references as given without checks. bind is the path that ensures they are
   * non-null.
   */
  public ProListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull LinearLayout commentCount,
      @NonNull AppCompatTextView commentCountText, @NonNull AppCompatTextView completedJobCount,
      @NonNull LinearLayout jobCountParent, @NonNull LinearLayout locationParent,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView proLocationText,
      @NonNull CircleImageView profileProfileThumbnail, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView unit) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.commentCount = commentCount;
    this.commentCountText = commentCountText;
    this.completedJobCount = completedJobCount;
    this.jobCountParent = jobCountParent;
    this.locationParent = locationParent;
    this.price = price;
    this.proLocationText = proLocationText;
    this.profileProfileThumbnail = profileProfileThumbnail;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes from the XML, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater. When it is true, the root is added
    // with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProListItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if price is missing, id has just been set to R.id.price. The break then skips
    // the remaining lookups and the constructor, and the code below reports that id.
    missingId: {
      id = R.id.businessName;
      AppCompatTextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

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

      id = R.id.completedJobCount;
      AppCompatTextView completedJobCount = rootView.findViewById(id);
      if (completedJobCount == null) {
        break missingId;
      }

      id = R.id.jobCountParent;
      LinearLayout jobCountParent = rootView.findViewById(id);
      if (jobCountParent == null) {
        break missingId;
      }

      id = R.id.locationParent;
      LinearLayout locationParent = rootView.findViewById(id);
      if (locationParent == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.proLocationText;
      AppCompatTextView proLocationText = rootView.findViewById(id);
      if (proLocationText == null) {
        break missingId;
      }

      id = R.id.profileProfileThumbnail;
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

      id = R.id.unit;
      AppCompatTextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException here, not earlier.
      return new ProListItemBinding((ConstraintLayout) rootView, businessName, commentCount,
          commentCountText, completedJobCount, jobCountParent, locationParent, price,
          proLocationText, profileProfileThumbnail, ratingBar, ratingText, unit);
    }
    // Turns the id left by the break into its resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
