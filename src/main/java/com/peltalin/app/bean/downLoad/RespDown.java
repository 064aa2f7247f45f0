/*
 * Response holder for one script address, exposed through a plain getter and setter.
 */
package com.peltalin.app.bean.downLoad;

/**
 * Desc:  最新下载结果JS的地址
 */

public class RespDown {

    private String imgJS;

    public String getImgJS() {
        return imgJS;
    }

    public void setImgJS(String imgJS) {
        this.imgJS = imgJS;
    }
}
