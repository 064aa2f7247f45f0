/*
 * Holds a red packet's record as parsed from a response. Data nests three parts: the packet's
 * counts in RedPacketVoBean, a timeConsuming number, and one ReceivedDtosBean per entry in
 * receivedDtos carrying amount, nickname, time, luck flag and avatar. All fields are private and
 * have getters only, with no setters or constructors that take values, so only reflection can fill
 * them.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * A red packet's record: its counts, how fast it was emptied, and who received what.
 */
public class Packets extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Packet totals; getRedPacketVo returns null when the response did not fill it.
         */
        private RedPacketVoBean redPacketVo;
        private long timeConsuming;
        /**
         * Recipients; null rather than empty when absent, so check before iterating.
         */
        private List<ReceivedDtosBean> receivedDtos;

        public RedPacketVoBean getRedPacketVo() {
            return redPacketVo;
        }

        public long getTimeConsuming() {
            return timeConsuming;
        }

        public List<ReceivedDtosBean> getReceivedDtos() {
            return receivedDtos;
        }

        public static class RedPacketVoBean {
            private int size;
            private int remainSize;

            public int getSize() {
                return size;
            }

            public int getRemainSize() {
                return remainSize;
            }
        }

        public static class ReceivedDtosBean {
            /**
             * Amount kept as text exactly as received; parse it before any arithmetic.
             */
            private String money;
            private String nickname;
            /**
             * Time stays a string; no parsing or time zone is applied here.
             */
            private String createTime;
            private boolean luck;
            private String avatar;

            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isLuck() {
                return luck;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
