/*
 * Maps Android layout resource ids and view tags to generated binding objects for seven layouts.
 * getDataBinder first translates an app layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * code from 1 to 7. It then checks the root view's tag against the expected "layout/<name>_0"
 * string before building the matching binding. getLayoutId goes the other way, from tag to layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString resolves binding ids through
 * InnerBrLookup. All tables are static and filled in static initializers, and collectDependencies
 * hands back one further mapper from the data binding library.
 */
package com.app.ahlan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.databinding.ActivityCheckoutBindingImpl;
import com.app.ahlan.databinding.ActivityOrderFailedBindingImpl;
import com.app.ahlan.databinding.ActivityOrderTrackingListBindingImpl;
import com.app.ahlan.databinding.RestaurantItemBindingImpl;
import com.app.ahlan.databinding.ToolbarMenuResListBindingImpl;
import com.app.ahlan.databinding.ToolbarResMyaddresslistBindingImpl;
import com.app.ahlan.databinding.ToolbarWithTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout not listed here.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUT = 1;

  private static final int LAYOUT_ACTIVITYORDERFAILED = 2;

  private static final int LAYOUT_ACTIVITYORDERTRACKINGLIST = 3;

  private static final int LAYOUT_RESTAURANTITEM = 4;

  private static final int LAYOUT_TOOLBARMENURESLIST = 5;

  private static final int LAYOUT_TOOLBARRESMYADDRESSLIST = 6;

  private static final int LAYOUT_TOOLBARWITHTITLE = 7;

  /**
   * Keyed by app layout resource id, with the local code as value; capacity 7 matches the seven
   * puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.activity_order_failed, LAYOUT_ACTIVITYORDERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.activity_order_tracking_list, LAYOUT_ACTIVITYORDERTRACKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.restaurant_item, LAYOUT_RESTAURANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.toolbar_menu_res_list, LAYOUT_TOOLBARMENURESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.toolbar_res_myaddresslist, LAYOUT_TOOLBARRESMYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.ahlan.R.layout.toolbar_with_title, LAYOUT_TOOLBARWITHTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put here yields 0, skips the whole switch and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKOUT: {
          // Only the "_0" tag is accepted; any other tag, such as "layout/activity_checkout_1",
          // throws IllegalArgumentException.
          if ("layout/activity_checkout_0".equals(tag)) {
            return new ActivityCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERFAILED: {
          if ("layout/activity_order_failed_0".equals(tag)) {
            return new ActivityOrderFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERTRACKINGLIST: {
          if ("layout/activity_order_tracking_list_0".equals(tag)) {
            return new ActivityOrderTrackingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_tracking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTAURANTITEM: {
          if ("layout/restaurant_item_0".equals(tag)) {
            return new RestaurantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARMENURESLIST: {
          if ("layout/toolbar_menu_res_list_0".equals(tag)) {
            return new ToolbarMenuResListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_menu_res_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARRESMYADDRESSLIST: {
          if ("layout/toolbar_res_myaddresslist_0".equals(tag)) {
            return new ToolbarResMyaddresslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_res_myaddresslist is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHTITLE: {
          if ("layout/toolbar_with_title_0".equals(tag)) {
            return new ToolbarWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since every listed code either returns a binding or
    // throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after this check every path returns null, so no
      // layout here is bound from a view array.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives null, which is turned into 0 here rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so any id other than 0 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds a single mapper from the library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this table is built on its first use, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; these strings must equal the tags checked
   * in getDataBinder, or a tag could resolve to a layout whose binding then rejects it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_checkout_0", com.app.ahlan.R.layout.activity_checkout);
      sKeys.put("layout/activity_order_failed_0", com.app.ahlan.R.layout.activity_order_failed);
      sKeys.put("layout/activity_order_tracking_list_0", com.app.ahlan.R.layout.activity_order_tracking_list);
      sKeys.put("layout/restaurant_item_0", com.app.ahlan.R.layout.restaurant_item);
      sKeys.put("layout/toolbar_menu_res_list_0", com.app.ahlan.R.layout.toolbar_menu_res_list);
      sKeys.put("layout/toolbar_res_myaddresslist_0", com.app.ahlan.R.layout.toolbar_res_myaddresslist);
      sKeys.put("layout/toolbar_with_title_0", com.app.ahlan.R.layout.toolbar_with_title);
    }
  }
}
