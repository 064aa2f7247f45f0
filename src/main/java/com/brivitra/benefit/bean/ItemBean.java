package com.brivitra.benefit.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed menu row, shown by its name.
 */
public class ItemBean {

    public String name;

    public ItemBean(String name) {
        this.name = name;
    }

    /** The promotion menu: 0 my relation, 1 the relation tree, 2 the ranking, 3 the daily reward. */
    public static List<ItemBean> getPromotionItem() {
        List<ItemBean> rows = new ArrayList<>();
        rows.add(new ItemBean("我的关系"));
        rows.add(new ItemBean("关系树"));
        rows.add(new ItemBean("排行榜"));
        rows.add(new ItemBean("每日领取"));
        return rows;
    }
}
