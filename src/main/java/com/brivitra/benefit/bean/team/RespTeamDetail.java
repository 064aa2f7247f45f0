/*
 * Returns counts per level as BaseResponse, then data, then count, a list of CountBean entries,
 * each holding a roleNumber, an underName and an underNumber.
 */
package com.brivitra.benefit.bean.team;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * A team member and the members under them, by level.
 */
public class RespTeamDetail extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The list field and its getter are named count, yet they hold CountBean entries, not a
         * number, and the list stays null if never populated.
         */
        private List<CountBean> count;

        public List<CountBean> getCount() {
            return count;
        }

        public static class CountBean {

            private String roleNumber;
            private String underName;
            private int underNumber;

            public String getRoleNumber() {
                return roleNumber;
            }

            public String getUnderName() {
                return underName;
            }

            public int getUnderNumber() {
                return underNumber;
            }
        }
    }
}
