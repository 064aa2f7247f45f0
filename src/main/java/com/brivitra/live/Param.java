package com.brivitra.live;

import java.io.Serializable;

/**
 * How a broadcast runs, handed to BroadcastActivity as the extra "param".
 */
public class Param implements Serializable {
    /** 0 is landscape, any other value portrait. */
    public int screenOri;
    /** The stream's push token; when set, the broadcast runs through BroadcastPresenterVss. */
    public String vssToken;
}
