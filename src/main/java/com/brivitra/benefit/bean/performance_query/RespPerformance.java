/*
 * Returns one performance summary as a single DataBean under the BaseResponse data field. It holds
 * a completion rate, a count, target and total figures, a ranking, and frozen and thawed amounts.
 */
package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

/**
 * My performance in a month, quarter or year.
 */
public class RespPerformance extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All figures are primitives, so an unpopulated summary reads as zeros and never as null;
         * for example, completionRate reads 0.0 and ranking reads 0.
         */
        private double completionRate;
        private int count;
        private double targetPer;
        private double totalPer;
        private int ranking;
        private double frozenPer;
        private double thawPer;

        public double getCompletionRate() {
            return completionRate;
        }

        public int getCount() {
            return count;
        }

        public double getTargetPer() {
            return targetPer;
        }

        public double getTotalPer() {
            return totalPer;
        }

        public int getRanking() {
            return ranking;
        }

        public double getFrozenPer() {
            return frozenPer;
        }

        public double getThawPer() {
            return thawPer;
        }
    }
}
