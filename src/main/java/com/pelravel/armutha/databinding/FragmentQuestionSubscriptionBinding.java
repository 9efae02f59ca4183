/*
 * Holds typed references to the views of fragment_question_subscription: two sections, each with a
 * title, a subtitle and a RecyclerView, inside a NestedScrollView root. inflate builds the tree
 * and passes its root to bind. bind looks up the six required children in this order: frequency
 * recycler, subtitle and title, then subscription recycler, subtitle and title. Any missing child
 * ends binding with a NullPointerException naming its id. The root's own id is exposed as a second
 * field without a lookup.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentQuestionSubscriptionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView frequencyQuestionRecycler;

  @NonNull
  public final TextView frequencyQuestionSubtitle;

  @NonNull
  public final TextView frequencyQuestionTitle;

  /**
   * Same object as rootView. bind takes it from the root by cast, with no search, so both fields
   * always refer to one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView subscriptionQuestionRecycler;

  @NonNull
  public final TextView subscriptionQuestionSubtitle;

  @NonNull
  public final TextView subscriptionQuestionTitle;

  public FragmentQuestionSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView frequencyQuestionRecycler,
      @NonNull TextView frequencyQuestionSubtitle, @NonNull TextView frequencyQuestionTitle,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView subscriptionQuestionRecycler,
      @NonNull TextView subscriptionQuestionSubtitle, @NonNull TextView subscriptionQuestionTitle) {
    this.rootView = rootView;
    this.frequencyQuestionRecycler = frequencyQuestionRecycler;
    this.frequencyQuestionSubtitle = frequencyQuestionSubtitle;
    this.frequencyQuestionTitle = frequencyQuestionTitle;
    this.nestedScrollView = nestedScrollView;
    this.subscriptionQuestionRecycler = subscriptionQuestionRecycler;
    this.subscriptionQuestionSubtitle = subscriptionQuestionSubtitle;
    this.subscriptionQuestionTitle = subscriptionQuestionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind relies on. The
    // manual addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block to the error path. id always holds the id of
    // the lookup that just ran. Example: with all three frequency views present but
    // subscriptionQuestionRecycler missing, id is R.id.subscriptionQuestionRecycler when the break
    // happens.
    missingId: {
      id = R.id.frequencyQuestionRecycler;
      RecyclerView frequencyQuestionRecycler = rootView.findViewById(id);
      if (frequencyQuestionRecycler == null) {
        break missingId;
      }

      id = R.id.frequencyQuestionSubtitle;
      TextView frequencyQuestionSubtitle = rootView.findViewById(id);
      if (frequencyQuestionSubtitle == null) {
        break missingId;
      }

      id = R.id.frequencyQuestionTitle;
      TextView frequencyQuestionTitle = rootView.findViewById(id);
      if (frequencyQuestionTitle == null) {
        break missingId;
      }

      // There is no lookup or null check for this view, because it is the root itself. The cast
      // throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.subscriptionQuestionRecycler;
      RecyclerView subscriptionQuestionRecycler = rootView.findViewById(id);
      if (subscriptionQuestionRecycler == null) {
        break missingId;
      }

      id = R.id.subscriptionQuestionSubtitle;
      TextView subscriptionQuestionSubtitle = rootView.findViewById(id);
      if (subscriptionQuestionSubtitle == null) {
        break missingId;
      }

      id = R.id.subscriptionQuestionTitle;
      TextView subscriptionQuestionTitle = rootView.findViewById(id);
      if (subscriptionQuestionTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as nestedScrollView, which is why
      // those two fields hold the same view.
      return new FragmentQuestionSubscriptionBinding((NestedScrollView) rootView,
          frequencyQuestionRecycler, frequencyQuestionSubtitle, frequencyQuestionTitle,
          nestedScrollView, subscriptionQuestionRecycler, subscriptionQuestionSubtitle,
          subscriptionQuestionTitle);
    }
    // The message carries the full package:type/entry name of the id that was not found, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
