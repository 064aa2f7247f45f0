/*
 * Stand-in for com.tencent.TIMImageElem of the old Tencent IM SDK, which no registry serves: a
 * picture from a file, sent as the original (level 0) or compressed (level 1).
 */
package com.tencent;

public class TIMImageElem extends TIMElem {

    private String path;
    private int level = 1;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
