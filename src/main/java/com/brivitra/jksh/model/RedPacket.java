package com.brivitra.jksh.model;

import java.io.Serializable;

/**
 * A red packet as its chat message carries it (the fields of Packet.DataBean).
 */
public class RedPacket implements Serializable {

    private long id;
    private long groupId;
    private String nickName;
    private String packetName;
    private String avatar;

    public long getId() {
        return id;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getAvatar() {
        return avatar;
    }
}
