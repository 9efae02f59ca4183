/*
 * Binds the floating text button widget, whose children are added straight into a caller-supplied
 * parent. That parent then serves as the binding's root. bind() looks up six child views by ID in
 * a fixed order: the extra text, its holder, the card container, two images and the button text.
 * It throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

import java.util.Objects;

public final class WidgetFloatingTextButtonBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the parent passed to inflate() or bind(), not a view
   * created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Container for extraText, kept as its own field so the holder and the text can be reached
   * separately.
   */
  @NonNull
  public final FrameLayout extraTextHolder;

  @NonNull
  public final CardView layoutButtonContainer;

  @NonNull
  public final ImageView layoutButtonImageLeft;

  @NonNull
  public final ImageView layoutButtonImageRight;

  @NonNull
  public final TextView layoutButtonText;

  public WidgetFloatingTextButtonBinding(@NonNull View rootView,
      @NonNull AppCompatTextView extraText, @NonNull FrameLayout extraTextHolder,
      @NonNull CardView layoutButtonContainer, @NonNull ImageView layoutButtonImageLeft,
      @NonNull ImageView layoutButtonImageRight, @NonNull TextView layoutButtonText) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.extraTextHolder = extraTextHolder;
    this.layoutButtonContainer = layoutButtonContainer;
    this.layoutButtonImageLeft = layoutButtonImageLeft;
    this.layoutButtonImageRight = layoutButtonImageRight;
    this.layoutButtonText = layoutButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatingTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check leave with id set to the failing ID. Only a complete
    // set of six views reaches the return inside the block.
    missingId: {
      id = R.id.extraText;
      AppCompatTextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.extraTextHolder;
      FrameLayout extraTextHolder = rootView.findViewById(id);
      if (extraTextHolder == null) {
        break missingId;
      }

      id = R.id.layout_button_container;
      CardView layoutButtonContainer = rootView.findViewById(id);
      if (layoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.layout_button_image_left;
      ImageView layoutButtonImageLeft = rootView.findViewById(id);
      if (layoutButtonImageLeft == null) {
        break missingId;
      }

      id = R.id.layout_button_image_right;
      ImageView layoutButtonImageRight = rootView.findViewById(id);
      if (layoutButtonImageRight == null) {
        break missingId;
      }

      id = R.id.layout_button_text;
      TextView layoutButtonText = rootView.findViewById(id);
      if (layoutButtonText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root, unlike
      // bindings whose layout has its own typed root.
      return new WidgetFloatingTextButtonBinding(rootView, extraText, extraTextHolder,
          layoutButtonContainer, layoutButtonImageLeft, layoutButtonImageRight, layoutButtonText);
    }
    // Runs only after a break; the resource name makes the message point to the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetFloatingTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave no root to bind, so this check fails first with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent attaches the widget's views to it, and bind(parent) then searches
    // the whole parent subtree, not only the newly added views.
    inflater.inflate(R.layout.widget_floating_text_button, parent);
    return bind(parent);
  }
}
