/*
 * Stand-in for com.tencent.TIMTextElem of the old Tencent IM SDK, which no registry serves: the text
 * part of a message.
 */
package com.tencent;

public class TIMTextElem extends TIMElem {

    private final String text;

    TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
