/*
 * Maps layout resource ids and view tags to data-binding classes for three layouts. getDataBinder
 * turns a layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId works in the reverse direction, from tag to layout id, through InnerLayoutIdLookup.
 * collectDependencies returns the mappers of four other modules, so layouts those modules own can
 * be resolved too.
 */
package com.valtaza.poster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.poster.databinding.ActivityPosterMakeBindingImpl;
import com.valtaza.poster.databinding.FragmentPosterMakeBindingImpl;
import com.valtaza.poster.databinding.MenuPosterFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPOSTERMAKE = 1;

  private static final int LAYOUT_FRAGMENTPOSTERMAKE = 2;

  private static final int LAYOUT_MENUPOSTERFILTER = 3;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.activity_poster_make, LAYOUT_ACTIVITYPOSTERMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.fragment_poster_make, LAYOUT_FRAGMENTPOSTERMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.menu_poster_filter, LAYOUT_MENUPOSTERFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R2.layout.fragment_poster_make gives 2 and reaches the second case, while any
    // id not registered above gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root has no tag throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOSTERMAKE: {
          // The same strings are the keys of InnerLayoutIdLookup, so both tables must be edited
          // together when a layout is added or renamed.
          if("layout/activity_poster_make_0".equals(tag)) {
            return new ActivityPosterMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_make is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTERMAKE: {
          if("layout/fragment_poster_make_0".equals(tag)) {
            return new FragmentPosterMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poster_make is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPOSTERFILTER: {
          if("layout/menu_poster_filter_0".equals(tag)) {
            return new MenuPosterFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_poster_filter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0, the same "unknown" value the forward lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and callers receive them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new com.valtaza.poster.lib.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_poster_make_0", R2.layout.activity_poster_make);
      sKeys.put("layout/fragment_poster_make_0", R2.layout.fragment_poster_make);
      sKeys.put("layout/menu_poster_filter_0", R2.layout.menu_poster_filter);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
