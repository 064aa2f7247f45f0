/*
 * Stand-in for com.tencent.TIMVideoElem of the old Tencent IM SDK, which no registry serves: a
 * video file and the picture shown for it.
 */
package com.tencent;

public class TIMVideoElem extends TIMElem {

    private String videoPath;
    private String snapshotPath;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }
}
