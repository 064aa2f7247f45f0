/*
 * Wraps a list of goods entries for a live room, exposed through one getter. The list is null
 * until something fills the field, since this class never sets it.
 */
package com.brivitra.live.roomGoods;

import java.util.List;

/**
 * A page of a live room's goods, in the room's order.
 */
public class RoomGoodsData {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One goods entry; the price and the images stay strings, as given, along with the goods and
     * standard codes.
     */
    public static class ItemsBean {
        private String goodsName;
        private String currentPrice;
        private int putawayFrost;
        private String goodsImages;
        private String goodsCode;
        private String goodsStandardCode;

        public String getGoodsName() {
            return goodsName;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        /** The stock on sale. */
        public int getPutawayFrost() {
            return putawayFrost;
        }

        public String getGoodsImages() {
            return goodsImages;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsStandardCode() {
            return goodsStandardCode;
        }
    }
}
