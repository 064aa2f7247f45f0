/*
 * Holds an anchor's profile: picture, intro, nickname, and whether the signed-in member follows
 * them. It also holds counts of follows, fans, lives, videos and articles. Fields are only read
 * here, and nothing in this class sets them.
 */
package com.brivitra.live.anchor;

/**
 * An anchor's profile as anchor/home gives it, with whether the signed-in member follows them.
 */
public class AnchorInfo {
    private String avatar;
    private boolean followFlag;
    private String intro;
    private String nickName;
    private int followNum;
    private int fanNum;
    private int liveNum;
    private int videoNum;
    private int articleNum;

    public String getAvatar() {
        return avatar;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public String getIntro() {
        return intro;
    }

    public String getNickName() {
        return nickName;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFanNum() {
        return fanNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getArticleNum() {
        return articleNum;
    }
}
