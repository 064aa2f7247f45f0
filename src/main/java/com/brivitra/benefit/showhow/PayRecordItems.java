/*
 * Builds a fixed list of sample pay records for a multi-type list: each entry holds exactly one of
 * a month summary or an order, and getItemType reports which. The private constructor leaves
 * getItems as the only way to make entries, and it always puts one month first, then four orders
 * with statuses 1 to 4.
 */
package com.brivitra.benefit.showhow;

import com.design.library.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample rows of the pay records: type 1 a month's totals (itemOne), type 2 an order (itemTwo;
 * status 1 waiting, 2 paid, 3 closed, else traded).
 */
public class PayRecordItems implements MultiItemEntity {

    public ItemOne itemOne;
    public ItemTwo itemTwo;

    private PayRecordItems(ItemOne itemOne, ItemTwo itemTwo) {
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }

    @Override
    public int getItemType() {
        // The type follows from which part is set: a non-null itemOne gives 1, otherwise 2, so an
        // entry built with both parts null would still report 2.
        return itemOne != null ? 1 : 2;
    }

    public static List<PayRecordItems> getItems() {
        List<PayRecordItems> items = new ArrayList<>();
        items.add(new PayRecordItems(new ItemOne("2019年05月", "¥320.00", "¥0.00"), null));
        items.add(new PayRecordItems(null, new ItemTwo("20190528001", "2019-05-28 10:20", "¥100.00", 1)));
        items.add(new PayRecordItems(null, new ItemTwo("20190520002", "2019-05-20 15:02", "¥120.00", 2)));
        items.add(new PayRecordItems(null, new ItemTwo("20190512003", "2019-05-12 09:45", "¥80.00", 3)));
        // Status 4 falls in the "else traded" case, so the sample shows every status once.
        items.add(new PayRecordItems(null, new ItemTwo("20190503004", "2019-05-03 18:30", "¥200.00", 4)));
        return items;
    }

    public static class ItemOne {
        public String time;
        public String payMoney;
        public String incomeMoney;

        ItemOne(String time, String payMoney, String incomeMoney) {
            this.time = time;
            this.payMoney = payMoney;
            this.incomeMoney = incomeMoney;
        }
    }

    public static class ItemTwo {
        public String orderNo;
        public String payTime;
        public String money;
        public int status;

        ItemTwo(String orderNo, String payTime, String money, int status) {
            this.orderNo = orderNo;
            this.payTime = payTime;
            this.money = money;
            this.status = status;
        }
    }
}
