/*
 * Stand-in for com.tencent.TIMSoundElem of the old Tencent IM SDK, which no registry serves: a voice
 * note, from a recorded file or from bytes, with its length in seconds.
 */
package com.tencent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class TIMSoundElem extends TIMElem {

    private String path;
    private byte[] data;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /** The sound's bytes, on the main thread. */
    public void getSound(TIMValueCallBack<byte[]> cb) {
        TIMManager.post(() -> {
            try {
                cb.onSuccess(data != null ? data : Files.readAllBytes(new File(path).toPath()));
            } catch (IOException | RuntimeException e) {
                cb.onError(6004, "no sound at " + path);
            }
        });
    }
}
