/*
 * Turns inflated layout roots into their binding objects and maps ids back to names. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The
 * switch then picks the binding class for that number, and the root view's tag must match the
 * expected layout tag before that class is built. getLayoutId runs the other way, from tag string
 * to resource id, and convertBrIdToString turns BR numbers into property names. Both lookup tables
 * are static and are filled once, when their holder class loads.
 */
package com.prilavia.excellentfootprotection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.databinding.ActivityAppUsageBindingImpl;
import com.prilavia.excellentfootprotection.databinding.ActivityMainV2BindingImpl;
import com.prilavia.excellentfootprotection.databinding.FragmentLoginBindingImpl;
import com.prilavia.excellentfootprotection.databinding.FragmentLoginSmsBindingImpl;
import com.prilavia.excellentfootprotection.databinding.FragmentMeBindingImpl;
import com.prilavia.excellentfootprotection.databinding.FragmentUserInfoFillingBindingImpl;
import com.prilavia.excellentfootprotection.databinding.UserInfoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYAPPUSAGE = 1;

  private static final int LAYOUT_ACTIVITYMAINV2 = 2;

  private static final int LAYOUT_FRAGMENTLOGIN = 3;

  private static final int LAYOUT_FRAGMENTLOGINSMS = 4;

  private static final int LAYOUT_FRAGMENTME = 5;

  private static final int LAYOUT_FRAGMENTUSERINFOFILLING = 6;

  private static final int LAYOUT_USERINFOFRAGMENT = 7;

  /**
   * Maps each layout resource id to its local number; the capacity of 7 matches the seven entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_usage, LAYOUT_ACTIVITYAPPUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_sms, LAYOUT_FRAGMENTLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_filling, LAYOUT_FRAGMENTUSERINFOFILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
  }

  /**
   * Returns null for unknown layout ids; for known ones it either builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_me yields 5, which selects the FragmentMeBindingImpl case; an
    // unlisted id yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPUSAGE: {
          // The tag must match exactly; equals is called on the literal, so a non-String tag fails
          // the match and reaches the throw.
          if ("layout/activity_app_usage_0".equals(tag)) {
            return new ActivityAppUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINV2: {
          if ("layout/activity_main_v2_0".equals(tag)) {
            return new ActivityMainV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSMS: {
          if ("layout/fragment_login_sms_0".equals(tag)) {
            return new FragmentLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFOFILLING: {
          if ("layout/fragment_user_info_filling_0".equals(tag)) {
            return new FragmentUserInfoFillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info_filling is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_login_0" returns R.layout.fragment_login; any other string, such
    // as one without the _0 suffix, gets null from the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, such as 5, so callers receive null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the data binding library's base adapters mapper as this mapper's single
    // dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so the table is built only when convertBrIdToString first touches it; its keys mirror
   * the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "birthday");
      sKeys.put(2, "bodyWeight");
      sKeys.put(3, "eventHandler");
      sKeys.put(4, "gender");
      sKeys.put(6, "networkImage");
      sKeys.put(7, "nickName");
      sKeys.put(10, "uo");
      sKeys.put(11, "userHeight");
      sKeys.put(12, "viewmodel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string tested there,
   * mapped to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_app_usage_0", R.layout.activity_app_usage);
      sKeys.put("layout/activity_main_v2_0", R.layout.activity_main_v2);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_sms_0", R.layout.fragment_login_sms);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_user_info_filling_0", R.layout.fragment_user_info_filling);
      sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
    }
  }
}
