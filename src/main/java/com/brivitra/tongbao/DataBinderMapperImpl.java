/*
 * Maps layout resource ids and layout tags to binding classes for thirteen layouts, and
 * binding-field ids to their names. getDataBinder turns a layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the tag expected for that layout,
 * and constructs the matching binding. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup. The two tables must list the same layouts with matching tag
 * strings, or a view that getLayoutId recognises will be rejected by getDataBinder. Layouts not
 * listed here are left to the mappers returned by collectDependencies.
 */
package com.brivitra.tongbao;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.brivitra.tongbao.databinding.CltbActivityCltbhomeBindingImpl;
import com.brivitra.tongbao.databinding.CltbActivityMigangBindingImpl;
import com.brivitra.tongbao.databinding.CltbActivityTransferBindingImpl;
import com.brivitra.tongbao.databinding.CltbFooterFeatBindingImpl;
import com.brivitra.tongbao.databinding.CltbFragmentCltbhomeBindingImpl;
import com.brivitra.tongbao.databinding.CltbHeaderFeatBindingImpl;
import com.brivitra.tongbao.databinding.CltbHeaderHomeBindingImpl;
import com.brivitra.tongbao.databinding.CltbHeaderMigangBindingImpl;
import com.brivitra.tongbao.databinding.CltbHeaderTransferaccountsBindingImpl;
import com.brivitra.tongbao.databinding.CltbItemHomeBindingImpl;
import com.brivitra.tongbao.databinding.CltbItemHomeFastBindingImpl;
import com.brivitra.tongbao.databinding.CltbItemMigangBindingImpl;
import com.brivitra.tongbao.databinding.CltbItemTransferBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 13 and must stay positive and distinct, because getDataBinder treats 0
   * from the lookup as an unknown layout and switches on these values.
   */
  public static final int LAYOUT_CLTBACTIVITYCLTBHOME = 1;

  public static final int LAYOUT_CLTBACTIVITYMIGANG = 2;

  public static final int LAYOUT_CLTBACTIVITYTRANSFER = 3;

  public static final int LAYOUT_CLTBFOOTERFEAT = 4;

  public static final int LAYOUT_CLTBFRAGMENTCLTBHOME = 5;

  public static final int LAYOUT_CLTBHEADERFEAT = 6;

  public static final int LAYOUT_CLTBHEADERHOME = 7;

  public static final int LAYOUT_CLTBHEADERMIGANG = 8;

  public static final int LAYOUT_CLTBHEADERTRANSFERACCOUNTS = 9;

  public static final int LAYOUT_CLTBITEMHOME = 10;

  public static final int LAYOUT_CLTBITEMHOMEFAST = 11;

  public static final int LAYOUT_CLTBITEMMIGANG = 12;

  public static final int LAYOUT_CLTBITEMTRANSFER = 13;

  /**
   * Maps a layout resource id to its local id; a missing key reads back as 0 from
   * SparseIntArray.get.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each entry pairs a layout resource with its local id; adding a layout needs an entry here, a
    // case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_activity_cltbhome, LAYOUT_CLTBACTIVITYCLTBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_activity_migang, LAYOUT_CLTBACTIVITYMIGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_activity_transfer, LAYOUT_CLTBACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_footer_feat, LAYOUT_CLTBFOOTERFEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_fragment_cltbhome, LAYOUT_CLTBFRAGMENTCLTBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_header_feat, LAYOUT_CLTBHEADERFEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_header_home, LAYOUT_CLTBHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_header_migang, LAYOUT_CLTBHEADERMIGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_header_transferaccounts, LAYOUT_CLTBHEADERTRANSFERACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_item_home, LAYOUT_CLTBITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_item_home_fast, LAYOUT_CLTBITEMHOMEFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_item_migang, LAYOUT_CLTBITEMMIGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cltb_item_transfer, LAYOUT_CLTBITEMTRANSFER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.cltb_item_home gives 10, which selects the LAYOUT_CLTBITEMHOME case;
    // any layout not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip all checks and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout the view was inflated from; without it the kind of binding cannot
      // be confirmed, so a missing tag fails hard rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All thirteen local ids have a case, so control never leaves the switch without returning
      // or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_CLTBACTIVITYCLTBHOME: {
          // Each case compares the tag to the one string for its layout and throws on a mismatch,
          // so a view tagged for another layout never receives this binding class.
          if("layout/cltb_activity_cltbhome_0".equals(tag)) {
            return new CltbActivityCltbhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_activity_cltbhome is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBACTIVITYMIGANG: {
          if("layout/cltb_activity_migang_0".equals(tag)) {
            return new CltbActivityMigangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_activity_migang is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBACTIVITYTRANSFER: {
          if("layout/cltb_activity_transfer_0".equals(tag)) {
            return new CltbActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBFOOTERFEAT: {
          if("layout/cltb_footer_feat_0".equals(tag)) {
            return new CltbFooterFeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_footer_feat is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBFRAGMENTCLTBHOME: {
          if("layout/cltb_fragment_cltbhome_0".equals(tag)) {
            return new CltbFragmentCltbhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_fragment_cltbhome is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBHEADERFEAT: {
          if("layout/cltb_header_feat_0".equals(tag)) {
            return new CltbHeaderFeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_header_feat is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBHEADERHOME: {
          if("layout/cltb_header_home_0".equals(tag)) {
            return new CltbHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_header_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBHEADERMIGANG: {
          if("layout/cltb_header_migang_0".equals(tag)) {
            return new CltbHeaderMigangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_header_migang is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBHEADERTRANSFERACCOUNTS: {
          if("layout/cltb_header_transferaccounts_0".equals(tag)) {
            return new CltbHeaderTransferaccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_header_transferaccounts is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBITEMHOME: {
          if("layout/cltb_item_home_0".equals(tag)) {
            return new CltbItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBITEMHOMEFAST: {
          if("layout/cltb_item_home_fast_0".equals(tag)) {
            return new CltbItemHomeFastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_item_home_fast is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBITEMMIGANG: {
          if("layout/cltb_item_migang_0".equals(tag)) {
            return new CltbItemMigangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_item_migang is invalid. Received: " + tag);
        }
        case  LAYOUT_CLTBITEMTRANSFER: {
          if("layout/cltb_item_transfer_0".equals(tag)) {
            return new CltbItemTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cltb_item_transfer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup here only decides whether a tag check is needed; its value is not used further.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after this check the method builds nothing, and
      // every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag that is not recognised.
    if (tag == null) {
      return 0;
    }
    // For example "layout/cltb_item_home_0" yields R.layout.cltb_item_home; a tag missing from the
    // map gives null, which becomes 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup, so callers get null
    // rather than an exception; id 0 maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding the base adapters mapper and then the
    // com.lansaza.ui mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansaza.ui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding-field ids to field names, for ids 0 to 15.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewHolder");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "recyclerAdapter");
      sKeys.put(5, "data");
      sKeys.put(6, "coupon");
      sKeys.put(7, "couPanModel");
      sKeys.put(8, "couponContent");
      sKeys.put(9, "clickable");
      sKeys.put(10, "transferModel");
      sKeys.put(11, "accountModel");
      sKeys.put(12, "miGangModel");
      sKeys.put(13, "accounts");
      sKeys.put(14, "isCoupon");
      sKeys.put(15, "showCartoon");
    }
  }

  /**
   * Maps a tag string to its layout resource id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP; its
   * keys must equal the tag strings tested in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Every key here has the form layout/<name>_0, the same strings compared in getDataBinder.
      sKeys.put("layout/cltb_activity_cltbhome_0", com.brivitra.tongbao.R.layout.cltb_activity_cltbhome);
      sKeys.put("layout/cltb_activity_migang_0", com.brivitra.tongbao.R.layout.cltb_activity_migang);
      sKeys.put("layout/cltb_activity_transfer_0", com.brivitra.tongbao.R.layout.cltb_activity_transfer);
      sKeys.put("layout/cltb_footer_feat_0", com.brivitra.tongbao.R.layout.cltb_footer_feat);
      sKeys.put("layout/cltb_fragment_cltbhome_0", com.brivitra.tongbao.R.layout.cltb_fragment_cltbhome);
      sKeys.put("layout/cltb_header_feat_0", com.brivitra.tongbao.R.layout.cltb_header_feat);
      sKeys.put("layout/cltb_header_home_0", com.brivitra.tongbao.R.layout.cltb_header_home);
      sKeys.put("layout/cltb_header_migang_0", com.brivitra.tongbao.R.layout.cltb_header_migang);
      sKeys.put("layout/cltb_header_transferaccounts_0", com.brivitra.tongbao.R.layout.cltb_header_transferaccounts);
      sKeys.put("layout/cltb_item_home_0", com.brivitra.tongbao.R.layout.cltb_item_home);
      sKeys.put("layout/cltb_item_home_fast_0", com.brivitra.tongbao.R.layout.cltb_item_home_fast);
      sKeys.put("layout/cltb_item_migang_0", com.brivitra.tongbao.R.layout.cltb_item_migang);
      sKeys.put("layout/cltb_item_transfer_0", com.brivitra.tongbao.R.layout.cltb_item_transfer);
    }
  }
}
