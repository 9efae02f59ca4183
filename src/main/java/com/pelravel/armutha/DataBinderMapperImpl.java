/*
 * Maps the app's six data-binding layouts to their binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local code. The root view's tag, which
 * must read "layout/<name>_0", is then checked before the matching binding is constructed.
 * getLayoutId runs the reverse path, from such a tag back to the resource id, and
 * convertBrIdToString names the bindable property ids. collectDependencies lists the base-adapters
 * mapper as a dependency.
 */
package com.pelravel.armutha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelravel.armutha.databinding.ActivityProProfileBindingImpl;
import com.pelravel.armutha.databinding.PhotoItemNewBindingImpl;
import com.pelravel.armutha.databinding.ProgressbarLayoutWithDatabindingBindingImpl;
import com.pelravel.armutha.databinding.QuestionTitleAndSubtitleBindingImpl;
import com.pelravel.armutha.databinding.QuestionTitleAndSubtitleNewBindingImpl;
import com.pelravel.armutha.databinding.SearchItemAlgoliaRowBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYPROPROFILE = 1;
  private static final int LAYOUT_PHOTOITEMNEW = 2;
  private static final int LAYOUT_PROGRESSBARLAYOUTWITHDATABINDING = 3;
  private static final int LAYOUT_QUESTIONTITLEANDSUBTITLE = 4;
  private static final int LAYOUT_QUESTIONTITLEANDSUBTITLENEW = 5;
  private static final int LAYOUT_SEARCHITEMALGOLIAROW = 6;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; the capacity of 6 matches
   * the six puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravel.armutha.R.layout.activity_pro_profile, LAYOUT_ACTIVITYPROPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravel.armutha.R.layout.photo_item_new, LAYOUT_PHOTOITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravel.armutha.R.layout.progressbar_layout_with_databinding, LAYOUT_PROGRESSBARLAYOUTWITHDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravel.armutha.R.layout.question_title_and_subtitle, LAYOUT_QUESTIONTITLEANDSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravel.armutha.R.layout.question_title_and_subtitle_new, LAYOUT_QUESTIONTITLEANDSUBTITLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelravel.armutha.R.layout.search_item_algolia_row, LAYOUT_SEARCHITEMALGOLIAROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id not in the table reads as 0, so the method skips to the final null, meaning this
    // mapper does not handle that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view is an error rather than a null result: the layout id is known, but the view
      // cannot be checked against it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Three of these bindings take a single View and three take a View array; only the array
      // ones appear again in the array overload below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROPROFILE: {
          // Only the exact tag "layout/activity_pro_profile_0" is accepted. A view with any other
          // tag, for example one inflated from another layout, throws IllegalArgumentException
          // naming the tag it received.
          if ("layout/activity_pro_profile_0".equals(tag)) {
            return new ActivityProProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOITEMNEW: {
          if ("layout/photo_item_new_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array.
            return new PhotoItemNewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for photo_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARLAYOUTWITHDATABINDING: {
          if ("layout/progressbar_layout_with_databinding_0".equals(tag)) {
            return new ProgressbarLayoutWithDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_layout_with_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTITLEANDSUBTITLE: {
          if ("layout/question_title_and_subtitle_0".equals(tag)) {
            return new QuestionTitleAndSubtitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for question_title_and_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTITLEANDSUBTITLENEW: {
          if ("layout/question_title_and_subtitle_new_0".equals(tag)) {
            return new QuestionTitleAndSubtitleNewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for question_title_and_subtitle_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMALGOLIAROW: {
          if ("layout/search_item_algolia_row_0".equals(tag)) {
            return new SearchItemAlgoliaRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_algolia_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id outside the table; every known code either returns a binding or
    // throws above.
    return null;
  }

  /**
   * Array form for bindings built over several root views. Only views[0]'s tag decides the match,
   * and the other views are passed through unchecked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so the index 0 read below is always
    // within range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the three array-constructed bindings are handled here. activity_pro_profile,
      // progressbar_layout_with_databinding and search_item_algolia_row fall out of the switch and
      // return null, even with a valid tag.
      switch(localizedLayoutId) {
        case  LAYOUT_PHOTOITEMNEW: {
          if("layout/photo_item_new_0".equals(tag)) {
            return new PhotoItemNewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for photo_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTITLEANDSUBTITLE: {
          if("layout/question_title_and_subtitle_0".equals(tag)) {
            return new QuestionTitleAndSubtitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for question_title_and_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTITLEANDSUBTITLENEW: {
          if("layout/question_title_and_subtitle_new_0".equals(tag)) {
            return new QuestionTitleAndSubtitleNewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for question_title_and_subtitle_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup above. For example, "layout/photo_item_new_0" gives
   * R.layout.photo_item_new, while a null or unknown tag gives 0, the same not-found value that
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * One-element list; its capacity of 1 matches the single mapper added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, "_all", stands for every property at once; ids 1 and 2 name profile and showLoader.
      sKeys.put(0, "_all");
      sKeys.put(1, "profile");
      sKeys.put(2, "showLoader");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call with a non-null tag, since a null tag returns
   * before reaching it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the getDataBinder cases compare against, so a tag maps back to
     * the resource id the forward table starts from.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_pro_profile_0", com.pelravel.armutha.R.layout.activity_pro_profile);
      sKeys.put("layout/photo_item_new_0", com.pelravel.armutha.R.layout.photo_item_new);
      sKeys.put("layout/progressbar_layout_with_databinding_0", com.pelravel.armutha.R.layout.progressbar_layout_with_databinding);
      sKeys.put("layout/question_title_and_subtitle_0", com.pelravel.armutha.R.layout.question_title_and_subtitle);
      sKeys.put("layout/question_title_and_subtitle_new_0", com.pelravel.armutha.R.layout.question_title_and_subtitle_new);
      sKeys.put("layout/search_item_algolia_row_0", com.pelravel.armutha.R.layout.search_item_algolia_row);
    }
  }
}
