/*
 * Holds a page of evaluations as BaseResponse, then data, then items. Each item joins the writer
 * (portrait, names, delegate icon and delegate name) with a creation time, an evaluation type and
 * the text. The classes expose getters alone, so fields keep their defaults unless written by
 * reflection.
 */
package com.brivitra.benefit.bean.oa;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of the evaluations of my superiors.
 */
public class Mysuperiorlist extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String headPortrait;
            private String delegateIcon;
            /**
             * A primitive long, so a missing time reads as 0 rather than null.
             */
            private long createTime;
            private String nickName;
            private String name;
            private String remarkName;
            private String delegateName;
            /**
             * An int code returned untouched, and nothing in this class maps its values to names,
             * so callers interpret it.
             */
            private int evaluationType;
            private String content;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getDelegateIcon() {
                return delegateIcon;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getDelegateName() {
                return delegateName;
            }

            public int getEvaluationType() {
                return evaluationType;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
