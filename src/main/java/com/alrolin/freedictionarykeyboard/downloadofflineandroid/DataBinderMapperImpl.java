/*
 * Turns layout resource ids into binding objects for nine layouts, and turns tag strings back into
 * layout resource ids. getDataBinder first maps an R.layout id to a local index from 1 to 9
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the matching
 * "layout/<name>_0" string before it builds that layout's *BindingImpl. getLayoutId reverses the
 * tag step through InnerLayoutIdLookup, and convertBrIdToString names binding ids through
 * InnerBrLookup. All three tables are filled in static initializers, and no method here writes to
 * them afterwards.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityAboutUsBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityFavoriteDetailBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityHomeBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityRecentDetailBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivitySplashScreenBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentFavouriteBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentIndexBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentNewIndexBindingImpl;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentRecentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means "not one of these layouts".
   */
  private final static int LAYOUT_ACTIVITYABOUTUS = 1;

  private final static int LAYOUT_ACTIVITYFAVORITEDETAIL = 2;

  private final static int LAYOUT_ACTIVITYHOME = 3;

  private final static int LAYOUT_ACTIVITYRECENTDETAIL = 4;

  private final static int LAYOUT_ACTIVITYSPLASHSCREEN = 5;

  private final static int LAYOUT_FRAGMENTFAVOURITE = 6;

  private final static int LAYOUT_FRAGMENTINDEX = 7;

  private final static int LAYOUT_FRAGMENTNEWINDEX = 8;

  private final static int LAYOUT_FRAGMENTRECENT = 9;

  /**
   * The capacity of 9 matches the nine put calls below. Keys are R.layout ids and values are the
   * local indexes the switch in getDataBinder tests.
   */
  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_favorite_detail, LAYOUT_ACTIVITYFAVORITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_recent_detail, LAYOUT_ACTIVITYRECENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_new_index, LAYOUT_FRAGMENTNEWINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside the table, such as R.layout.tool_bar, gives 0 and falls through to return
    // null. R.layout.activity_home gives 3, which leads to ActivityHomeBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails with RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default because the lookup can only yield 1 to 9. Each case accepts only
      // its exact "_0" tag, and any other non-null tag throws IllegalArgumentException that quotes
      // the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEDETAIL: {
          if ("layout/activity_favorite_detail_0".equals(tag)) {
            return new ActivityFavoriteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTDETAIL: {
          if ("layout/activity_recent_detail_0".equals(tag)) {
            return new ActivityRecentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWINDEX: {
          if ("layout/fragment_new_index_0".equals(tag)) {
            return new FragmentNewIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For any input that does not throw, this overload
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, and that null is mapped to 0. Returning the
    // Integer directly would throw NullPointerException when it is unboxed to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is present. SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one mapper, the base-adapters one, is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built the first time convertBrIdToString reads sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This table is built on the first getLayoutId call with a non-null tag. Its keys must match the
   * tag strings getDataBinder compares against, or the lookups in the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Round trip: "layout/fragment_index_0" gives R.layout.fragment_index here.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 7, and getDataBinder then builds
      // FragmentIndexBindingImpl for a view carrying that same tag.
      sKeys.put("layout/activity_about_us_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_about_us);
      sKeys.put("layout/activity_favorite_detail_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_favorite_detail);
      sKeys.put("layout/activity_home_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_home);
      sKeys.put("layout/activity_recent_detail_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_recent_detail);
      sKeys.put("layout/activity_splash_screen_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.activity_splash_screen);
      sKeys.put("layout/fragment_favourite_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_favourite);
      sKeys.put("layout/fragment_index_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_index);
      sKeys.put("layout/fragment_new_index_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_new_index);
      sKeys.put("layout/fragment_recent_0", com.alrolin.freedictionarykeyboard.downloadofflineandroid.R.layout.fragment_recent);
    }
  }
}
