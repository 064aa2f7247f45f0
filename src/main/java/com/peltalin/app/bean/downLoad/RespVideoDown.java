package com.peltalin.app.bean.downLoad;

/**
 * A video the web page asks to download.
 */
public class RespVideoDown {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
