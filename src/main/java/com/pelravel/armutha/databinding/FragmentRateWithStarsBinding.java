/*
 * Gives typed access to the views of fragment_rate_with_stars, which sit under a ConstraintLayout
 * root. The views are two text views, an AppCompatRatingBar, and a circular image from the
 * CircleImageView library. The inflate overloads create the tree and hand its root to bind. bind
 * resolves the four views by id in field order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRateWithStarsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView proNameTv;

  @NonNull
  public final AppCompatTextView proRateTitle;

  @NonNull
  public final AppCompatRatingBar proRatingBar;

  @NonNull
  public final CircleImageView profileThumbnail;

  public FragmentRateWithStarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView proNameTv, @NonNull AppCompatTextView proRateTitle,
      @NonNull AppCompatRatingBar proRatingBar, @NonNull CircleImageView profileThumbnail) {
    this.rootView = rootView;
    this.proNameTv = proNameTv;
    this.proRateTitle = proRateTitle;
    this.proRatingBar = proRatingBar;
    this.profileThumbnail = profileThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateWithStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateWithStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view for bind. Attaching is done by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_with_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateWithStarsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the four lookups, so a break reports the first missing view.
    // Example: if proNameTv and proRateTitle exist but proRatingBar does not, the exception names
    // proRatingBar and the thumbnail is never looked up.
    missingId: {
      id = R.id.proNameTv;
      AppCompatTextView proNameTv = rootView.findViewById(id);
      if (proNameTv == null) {
        break missingId;
      }

      id = R.id.proRateTitle;
      AppCompatTextView proRateTitle = rootView.findViewById(id);
      if (proRateTitle == null) {
        break missingId;
      }

      id = R.id.proRatingBar;
      AppCompatRatingBar proRatingBar = rootView.findViewById(id);
      if (proRatingBar == null) {
        break missingId;
      }

      id = R.id.profileThumbnail;
      CircleImageView profileThumbnail = rootView.findViewById(id);
      if (profileThumbnail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root; any other root type throws
      // ClassCastException.
      return new FragmentRateWithStarsBinding((ConstraintLayout) rootView, proNameTv, proRateTitle,
          proRatingBar, profileThumbnail);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
