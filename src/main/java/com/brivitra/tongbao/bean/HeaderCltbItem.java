/*
 * Pairs a drawable resource id with a title for one header entry, and builds a fixed list of four
 * entries in a set order. Each call to getHeaderCltbItems returns a new list, so one caller can
 * change its copy without affecting another.
 */
package com.brivitra.tongbao.bean;

import com.brivitra.tongbao.R;

import java.util.ArrayList;

public class HeaderCltbItem {
    public int icon;
    public String title;

    public HeaderCltbItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }


    public static ArrayList<HeaderCltbItem> getHeaderCltbItems() {
        final ArrayList<HeaderCltbItem> cltbItems = new ArrayList<>();
        cltbItems.add(new HeaderCltbItem(R.drawable._cltb_icon_mywallet, "我的钱包"));
        cltbItems.add(new HeaderCltbItem(R.drawable._cltb_icon_shenqimigang, "神奇米缸"));
        cltbItems.add(new HeaderCltbItem(R.drawable._cltb_icon_options, "期权系统"));
        cltbItems.add(new HeaderCltbItem(R.drawable._cltb_icon_equity,"股权凭证系统"));
        return cltbItems;
    }
}
