/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a shared WeChat
 * mini program page; the URL is the web page shown where mini programs do not open.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }
}
