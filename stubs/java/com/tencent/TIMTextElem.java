/*
 * Stand-in for com.tencent.TIMTextElem of the old Tencent IM SDK, which no registry serves: the text
 * part of a message.
 */
package com.tencent;

public class TIMTextElem extends TIMElem {

    private String text = "";

    public TIMTextElem() {
    }

    TIMTextElem(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
