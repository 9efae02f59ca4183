/*
 * Binds the popular_services layout, a LinearLayout root holding a RecyclerView list, a title
 * TextView and an ImageView named xTv. inflate builds the tree unattached, adds it by hand if
 * asked, and calls bind. bind looks up the three children by id in order, reuses the root as
 * popularSearchesParentLayout, and throws a NullPointerException naming the first missing id.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class PopularServicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView popularSearchesList;

  @NonNull
  public final LinearLayout popularSearchesParentLayout;

  @NonNull
  public final TextView popularSearchesTitle;

  @NonNull
  public final ImageView xTv;

  public PopularServicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popularSearchesList,
      @NonNull LinearLayout popularSearchesParentLayout,
      @NonNull TextView popularSearchesTitle, @NonNull ImageView xTv) {
    this.rootView = rootView;
    this.popularSearchesList = popularSearchesList;
    this.popularSearchesParentLayout = popularSearchesParentLayout;
    this.popularSearchesTitle = popularSearchesTitle;
    this.xTv = xTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popular_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block keeps the failing id in id. For example, if popularSearchesTitle is
    // missing, the list was found and the error names R.id.popularSearchesTitle.
    missingId: {
      id = R.id.popularSearchesList;
      RecyclerView popularSearchesList = rootView.findViewById(id);
      if (popularSearchesList == null) {
        break missingId;
      }

      // No lookup is done here, because this field is the root itself and so is the same object as
      // rootView. A root that is not a LinearLayout throws ClassCastException at this point,
      // before the title lookup.
      LinearLayout popularSearchesParentLayout = (LinearLayout) rootView;

      id = R.id.popularSearchesTitle;
      TextView popularSearchesTitle = rootView.findViewById(id);
      if (popularSearchesTitle == null) {
        break missingId;
      }

      // xTv is the last lookup, so the error path reaches it only when the list and the title were
      // both found.
      id = R.id.xTv;
      ImageView xTv = rootView.findViewById(id);
      if (xTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field. Both LinearLayout fields refer to one view.
      return new PopularServicesBinding((LinearLayout) rootView, popularSearchesList,
          popularSearchesParentLayout, popularSearchesTitle, xTv);
    }
    // getResourceName converts the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
