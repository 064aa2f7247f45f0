/*
 * Response body extending BaseResponse whose nested data object carries three flags: hasStock,
 * received and overdue. Each flag has a bean-style accessor pair, for example isHasStock and
 * setHasStock for hasStock.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

public class ReceivedRedP extends BaseResponse {

    /**
     * Null until setData is called, so reading a flag through getData needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * hasStock : true
         * received : true
         * overdue : true
         */

        private boolean hasStock;
        private boolean received;
        private boolean overdue;

        public boolean isHasStock() {
            return hasStock;
        }

        public void setHasStock(boolean hasStock) {
            this.hasStock = hasStock;
        }

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public boolean isOverdue() {
            return overdue;
        }

        public void setOverdue(boolean overdue) {
            this.overdue = overdue;
        }
    }
}
