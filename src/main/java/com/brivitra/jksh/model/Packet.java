package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

import java.io.Serializable;

/**
 * The answer to sending a red packet: the packet that the chat then announces.
 */
public class Packet extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serialised with Gson into the red-packet message, and read back from it as a RedPacket, so
     * the field names of both are the same.
     */
    public static class DataBean implements Serializable {
        public long id;
        public long groupId;
        public String nickName;
        public String packetName;
        public String avatar;
    }
}
