/*
 * Holds the coupon tip the home footer shows: a title, a message, and flags for whether it is
 * clickable and shows a cartoon.
 */
package com.brivitra.tongbao.home.bean;

public class Coupon {
    public String tipTitle;
    public String tipMsg;
    public boolean clickable;
    public boolean showCartoon;

    public String getTipMsg() {
        // A null or empty message falls back to a fixed label, so this getter never returns null
        // or empty.
        if (tipMsg == null || tipMsg.equals("")) {
            return "查看";
        }
        return tipMsg;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShowCartoon() {
        return showCartoon;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setShowCartoon(boolean showCartoon) {
        this.showCartoon = showCartoon;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }
}
