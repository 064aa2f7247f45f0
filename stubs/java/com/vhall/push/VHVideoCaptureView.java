/*
 * Stand-in for the Vhall push SDK's capture view (com.vhall.push, not served): a view standing for
 * the camera and its preview. It keeps whether the camera captures, which camera is open, the draw
 * mode, the filter set on it and the stream it feeds; no camera is opened and nothing is drawn.
 */
package com.vhall.push;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vhall.push.renderer.filter.VHBeautyFilter;

public class VHVideoCaptureView extends View {

    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    private int drawMode;
    private int cameraId = CAMERA_BACK;
    private boolean capturing;
    private VHBeautyFilter filter;
    VHLivePusher pusher;

    public VHVideoCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    /** null takes the filter off. */
    public void setFilter(VHBeautyFilter filter) {
        this.filter = filter;
    }

    public VHBeautyFilter getFilter() {
        return filter;
    }

    public void startCapture() {
        capturing = true;
    }

    public void releaseCapture() {
        capturing = false;
    }

    public boolean isCapturing() {
        return capturing;
    }

    /** Opens the other camera; gives the one now open. */
    public int switchCamera() {
        cameraId = cameraId == CAMERA_BACK ? CAMERA_FRONT : CAMERA_BACK;
        return cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** The stream this camera feeds, or null. */
    public VHLivePusher getPusher() {
        return pusher;
    }
}
