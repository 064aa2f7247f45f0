/*
 * Stand-in for the Vhall push SDK's beauty filter (com.vhall.push, not served): keeps its level;
 * nothing is rendered.
 */
package com.vhall.push.renderer.filter;

public class VHBeautyFilter {

    private int beautyLevel;

    /** 0 (none) to 5. */
    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }
}
