/*
 * Holds a live room's header fields: the anchor's nickname, id and picture, and the total number
 * of attendees.
 */
package com.brivitra.live.roomInfo;

/**
 * A live room's header as anchor/getByLiveId gives it.
 */
public class RoomInfoData {
    private String nickName;
    private int totalAttendeeNumber;
    private String anchorId;
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public int getTotalAttendeeNumber() {
        return totalAttendeeNumber;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAvatar() {
        return avatar;
    }
}
