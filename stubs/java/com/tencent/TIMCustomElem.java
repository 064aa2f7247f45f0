/*
 * Stand-in for com.tencent.TIMCustomElem of the old Tencent IM SDK, which no registry serves: a part
 * of a message whose bytes only the app reads.
 */
package com.tencent;

public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
