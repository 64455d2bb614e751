/*
 * Maps each of the app's data-bound layouts to the binding class that wraps its inflated views,
 * for the Android data binding library. A layout resource id is first turned into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that id checks the root view's tag and builds the
 * matching binding. InnerLayoutIdLookup runs the reverse way, from a tag string to a layout
 * resource id, and InnerBrLookup turns binding ids into names. The static tables are filled once,
 * during class initialisation, and the shown code only reads them after that.
 */
package com.ralmevia.diverse.goodwallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.databinding.ActivityCreditCardBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityCustomImageBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityMainBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityPaypalResultBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityPurchasePlusBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivitySearchWallpaperBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityStartBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityWallpaperListBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.CustomImagePopBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentClassifyBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentCollectedBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentHomeBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentProfileBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentSearchBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ItemClassifyImageBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ItemClassifyMainBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ItemPurchaseProductBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.ItemWallpaperImageBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.LayoutCircleProgressBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.LayoutNoDataBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.PopChoicePayModelBindingImpl;
import com.ralmevia.diverse.goodwallpaper.databinding.PopSetWallpaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's mapper contract. A null return from either getDataBinder overload, or 0
 * from getLayoutId, means this mapper does not know the layout. The mappers listed by
 * collectDependencies are the other mappers the library is pointed to for layouts that live
 * outside this package.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * The local ids run from 1 to 22 with no gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, so 0 must keep meaning "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCREDITCARD = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMIMAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPAYPALRESULT = 4;

  private static final int LAYOUT_ACTIVITYPURCHASEPLUS = 5;

  private static final int LAYOUT_ACTIVITYSEARCHWALLPAPER = 6;

  private static final int LAYOUT_ACTIVITYSTART = 7;

  private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 8;

  private static final int LAYOUT_CUSTOMIMAGEPOP = 9;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 10;

  private static final int LAYOUT_FRAGMENTCOLLECTED = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTPROFILE = 13;

  private static final int LAYOUT_FRAGMENTSEARCH = 14;

  private static final int LAYOUT_ITEMCLASSIFYIMAGE = 15;

  private static final int LAYOUT_ITEMCLASSIFYMAIN = 16;

  private static final int LAYOUT_ITEMPURCHASEPRODUCT = 17;

  private static final int LAYOUT_ITEMWALLPAPERIMAGE = 18;

  private static final int LAYOUT_LAYOUTCIRCLEPROGRESS = 19;

  private static final int LAYOUT_LAYOUTNODATA = 20;

  private static final int LAYOUT_POPCHOICEPAYMODEL = 21;

  private static final int LAYOUT_POPSETWALLPAPER = 22;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 22
   * matches the number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs a layout resource with its local constant. A layout added here also needs a
    // switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or it cannot be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_card, LAYOUT_ACTIVITYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_image, LAYOUT_ACTIVITYCUSTOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paypal_result, LAYOUT_ACTIVITYPAYPALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_plus, LAYOUT_ACTIVITYPURCHASEPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_wallpaper, LAYOUT_ACTIVITYSEARCHWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_image_pop, LAYOUT_CUSTOMIMAGEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collected, LAYOUT_FRAGMENTCOLLECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_image, LAYOUT_ITEMCLASSIFYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_main, LAYOUT_ITEMCLASSIFYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_product, LAYOUT_ITEMPURCHASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_image, LAYOUT_ITEMWALLPAPERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_progress, LAYOUT_LAYOUTCIRCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_choice_pay_model, LAYOUT_POPCHOICEPAYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_set_wallpaper, LAYOUT_POPSETWALLPAPER);
  }

  /**
   * Resolves the binding for a single root view in two steps: resource id to local id, then a tag
   * check inside the switch case for that id.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here. That skips the whole switch and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant the view was inflated from, and it is
      // compared against the expected string before a binding is built.
      final Object tag = view.getTag();
      // Only layouts known to this mapper demand a tag. An untagged view of an unknown layout
      // still just returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_home looks up to 12. A tag of "layout/fragment_home_0" then
      // yields a FragmentHomeBindingImpl, and any other tag throws IllegalArgumentException with
      // the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREDITCARD: {
          // The constant sits on the left of equals, so a tag of a non-String type simply fails
          // the match instead of causing a cast problem. It then reaches the throw below.
          if ("layout/activity_credit_card_0".equals(tag)) {
            return new ActivityCreditCardBindingImpl(component, view);
          }
          // A known layout whose tag does not match is treated as an error, not as "not mine", so
          // the caller never sees null in this case.
          throw new IllegalArgumentException("The tag for activity_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIMAGE: {
          if ("layout/activity_custom_image_0".equals(tag)) {
            return new ActivityCustomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPALRESULT: {
          if ("layout/activity_paypal_result_0".equals(tag)) {
            return new ActivityPaypalResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paypal_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPLUS: {
          if ("layout/activity_purchase_plus_0".equals(tag)) {
            return new ActivityPurchasePlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHWALLPAPER: {
          if ("layout/activity_search_wallpaper_0".equals(tag)) {
            return new ActivitySearchWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERLIST: {
          if ("layout/activity_wallpaper_list_0".equals(tag)) {
            return new ActivityWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIMAGEPOP: {
          if ("layout/custom_image_pop_0".equals(tag)) {
            return new CustomImagePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_image_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTED: {
          if ("layout/fragment_collected_0".equals(tag)) {
            return new FragmentCollectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYIMAGE: {
          if ("layout/item_classify_image_0".equals(tag)) {
            return new ItemClassifyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYMAIN: {
          if ("layout/item_classify_main_0".equals(tag)) {
            return new ItemClassifyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEPRODUCT: {
          if ("layout/item_purchase_product_0".equals(tag)) {
            return new ItemPurchaseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERIMAGE: {
          if ("layout/item_wallpaper_image_0".equals(tag)) {
            return new ItemWallpaperImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLEPROGRESS: {
          if ("layout/layout_circle_progress_0".equals(tag)) {
            return new LayoutCircleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHOICEPAYMODEL: {
          if ("layout/pop_choice_pay_model_0".equals(tag)) {
            return new PopChoicePayModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_choice_pay_model is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSETWALLPAPER: {
          if ("layout/pop_set_wallpaper_0".equals(tag)) {
            return new PopSetWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_set_wallpaper is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every matched case
    // either returns or throws before this line.
    return null;
  }

  /**
   * Handles layouts whose root is given as an array of views. Here only views[0] is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, before any lookup, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-id lookup as the single-view overload, with 0 again meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view still raises the same RuntimeException
      // as in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // There is no switch in this overload. Every path that does not throw, known layout or not,
    // ends here with null.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id by using InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // An unlisted tag makes the map return null, which becomes 0. Example:
    // "layout/fragment_search_0" maps to R.layout.fragment_search, and "layout/unknown_0" maps to
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so 0 gives "_all" and any other id gives null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the library consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A new list and new mapper instances are
    // created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the mapper that ships with the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This second mapper is taken from another package in the build, and its code is not part of
    // this class.
    result.add(new com.selvenor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-id-to-name table used by convertBrIdToString. The class is abstract and has
   * only static members, so it is never instantiated.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, paired with the name "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table behind getLayoutId, the reverse of the lookup that getDataBinder
   * uses.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 matches the number of tags put below, one for each layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must be exactly the tag string that the matching getDataBinder case compares
      // against. If the two drift apart, getLayoutId and getDataBinder stop agreeing for that
      // layout.
      sKeys.put("layout/activity_credit_card_0", R.layout.activity_credit_card);
      sKeys.put("layout/activity_custom_image_0", R.layout.activity_custom_image);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_paypal_result_0", R.layout.activity_paypal_result);
      sKeys.put("layout/activity_purchase_plus_0", R.layout.activity_purchase_plus);
      sKeys.put("layout/activity_search_wallpaper_0", R.layout.activity_search_wallpaper);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_wallpaper_list_0", R.layout.activity_wallpaper_list);
      sKeys.put("layout/custom_image_pop_0", R.layout.custom_image_pop);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_collected_0", R.layout.fragment_collected);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_classify_image_0", R.layout.item_classify_image);
      sKeys.put("layout/item_classify_main_0", R.layout.item_classify_main);
      sKeys.put("layout/item_purchase_product_0", R.layout.item_purchase_product);
      sKeys.put("layout/item_wallpaper_image_0", R.layout.item_wallpaper_image);
      sKeys.put("layout/layout_circle_progress_0", R.layout.layout_circle_progress);
      sKeys.put("layout/layout_no_data_0", R.layout.layout_no_data);
      sKeys.put("layout/pop_choice_pay_model_0", R.layout.pop_choice_pay_model);
      sKeys.put("layout/pop_set_wallpaper_0", R.layout.pop_set_wallpaper);
    }
  }
}
