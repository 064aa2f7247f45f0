/*
 * Builds in-memory sample data: a list of numbered placeholder strings, and a fixed set of header
 * shortcut entries that each pair a drawable resource, a display title and a relative web path.
 * Nothing is fetched or cached, so every call returns a new list.
 */
package com.brivitra.tongbao.home.mock;

import com.brivitra.tongbao.R;

import java.util.ArrayList;
import java.util.List;

public class DataServer {
    /**
     * For size 3 the result is sample0, sample1, sample2; a size of zero or less gives an empty
     * list.
     */
    public static List<String> createSampleList(int size) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            datas.add("sample" + i);
        }
        return datas;
    }

    public static class HeaderCltbItem {
        public int iconRes;
        public String title;
        public String url;

        public HeaderCltbItem(int iconRes, String title, String url) {
            this.iconRes = iconRes;
            this.title = title;
            this.url = url;
        }

        /**
         * Four entries in a fixed order; each url is only a hash-route path ending in
         * platform=android, so the caller must add a host.
         */
        public static ArrayList<HeaderCltbItem> getDefaultItems() {
            ArrayList<HeaderCltbItem> list = new ArrayList<>();
            list.add(new HeaderCltbItem(R.drawable._cltb_icon_mywallet, "我的钱包", "/#/mywellet?platform=android"));
            list.add(new HeaderCltbItem(R.drawable._cltb_icon_options, "期权系统", "/#/validoption?platform=android"));
            list.add(new HeaderCltbItem(R.drawable._cltb_icon_equity, "股权凭证系统", "/#/login?platform=android"));
            list.add(new HeaderCltbItem(R.drawable._cltb_icon_xiaofeiquanfan, "消费回购", "/#/consumption?platform=android"));
            return list;
        }
    }
}
