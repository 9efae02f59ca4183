/*
 * Binds fragment_reservation_date_selection, whose LinearLayout root holds a date container, left
 * and right arrow images, a not-available image, separate RecyclerViews for days and hours, and
 * the included title-and-subtitle block. The inflate overloads produce the view tree and pass its
 * root to bind. bind checks seven required children in field order and wraps the include in its
 * own binding class. If any lookup returns null, binding stops and a NullPointerException reports
 * the resource name of that id. No partial binding is ever built.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class FragmentReservationDateSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final AppCompatImageView dateLeftArrow;

  @NonNull
  public final AppCompatImageView dateRightArrow;

  @NonNull
  public final AppCompatImageView notAvailableImage;

  @NonNull
  public final RecyclerView questionDayItemRecycler;

  @NonNull
  public final RecyclerView questionHourItemRecycler;

  @NonNull
  public final QuestionTitleAndSubtitleBinding questionTitleAndSubtitle;

  public FragmentReservationDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateContainer, @NonNull AppCompatImageView dateLeftArrow,
      @NonNull AppCompatImageView dateRightArrow, @NonNull AppCompatImageView notAvailableImage,
      @NonNull RecyclerView questionDayItemRecycler,
      @NonNull RecyclerView questionHourItemRecycler,
      @NonNull QuestionTitleAndSubtitleBinding questionTitleAndSubtitle) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateLeftArrow = dateLeftArrow;
    this.dateRightArrow = dateRightArrow;
    this.notAvailableImage = notAvailableImage;
    this.questionDayItemRecycler = questionDayItemRecycler;
    this.questionHourItemRecycler = questionHourItemRecycler;
    this.questionTitleAndSubtitle = questionTitleAndSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, so bind receives the
    // layout's own root. The parent still shapes the root's layout params. The addView call below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reservation_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block to the error path after it. id is
    // reassigned before every lookup, so it names the first view missing. Example: if both arrows
    // exist but notAvailableImage does not, the exception names notAvailableImage and neither
    // recycler is searched.
    missingId: {
      id = R.id.dateContainer;
      ConstraintLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateLeftArrow;
      AppCompatImageView dateLeftArrow = rootView.findViewById(id);
      if (dateLeftArrow == null) {
        break missingId;
      }

      id = R.id.dateRightArrow;
      AppCompatImageView dateRightArrow = rootView.findViewById(id);
      if (dateRightArrow == null) {
        break missingId;
      }

      id = R.id.notAvailableImage;
      AppCompatImageView notAvailableImage = rootView.findViewById(id);
      if (notAvailableImage == null) {
        break missingId;
      }

      id = R.id.questionDayItemRecycler;
      RecyclerView questionDayItemRecycler = rootView.findViewById(id);
      if (questionDayItemRecycler == null) {
        break missingId;
      }

      id = R.id.questionHourItemRecycler;
      RecyclerView questionHourItemRecycler = rootView.findViewById(id);
      if (questionHourItemRecycler == null) {
        break missingId;
      }

      // The include is the last required child. Its root is found here and then handed on, so only
      // QuestionTitleAndSubtitleBinding.bind knows the views inside it.
      id = R.id.question_title_and_subtitle;
      View questionTitleAndSubtitle = rootView.findViewById(id);
      if (questionTitleAndSubtitle == null) {
        break missingId;
      }
      QuestionTitleAndSubtitleBinding binding_questionTitleAndSubtitle = QuestionTitleAndSubtitleBinding.bind(questionTitleAndSubtitle);

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // after all lookups have passed.
      return new FragmentReservationDateSelectionBinding((LinearLayout) rootView, dateContainer,
          dateLeftArrow, dateRightArrow, notAvailableImage, questionDayItemRecycler,
          questionHourItemRecycler, binding_questionTitleAndSubtitle);
    }
    // The message uses the full resource name of the id that failed, such as one ending in
    // ":id/dateContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
