package com.brivitra.benefit.bean;

import com.design.library.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed row of a customer's detail screen: type 1 shows its name, type 2 its name and content.
 */
public class CustomerDetailBean implements MultiItemEntity {

    public String name;
    public String content;
    private final int type;

    public CustomerDetailBean(int type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /** The rows of a member: 0 the business card, 1 the member's level. */
    public static List<CustomerDetailBean> getCustomerDetailList() {
        List<CustomerDetailBean> rows = new ArrayList<>();
        rows.add(new CustomerDetailBean(1, "电子名片", null));
        rows.add(new CustomerDetailBean(1, "我的等级", null));
        return rows;
    }

    /** The rows of a big customer: 1 the consume record, 2 the coupons, 4 the level. */
    public static List<CustomerDetailBean> getMaxCustomerDetailList() {
        List<CustomerDetailBean> rows = new ArrayList<>();
        rows.add(new CustomerDetailBean(1, "客户信息", null));
        rows.add(new CustomerDetailBean(1, "消费记录", null));
        rows.add(new CustomerDetailBean(1, "优惠券", null));
        rows.add(new CustomerDetailBean(1, "跟进记录", null));
        rows.add(new CustomerDetailBean(1, "我的等级", null));
        return rows;
    }
}
