/*
 * Stand-in for the Vhall push SDK's stream publisher (com.vhall.push, not served): the stream of
 * one capture view, published under a push token. It keeps the publishing state only; nothing is
 * encoded or sent anywhere.
 */
package com.vhall.push;

public class VHLivePusher {

    public enum State { IDLE, PUBLISHING, PAUSED, STOPPED }

    private final VHVideoCaptureView captureView;
    private State state = State.IDLE;

    public VHLivePusher(VHVideoCaptureView captureView) {
        this.captureView = captureView;
        captureView.pusher = this;
    }

    /** Publishes what the camera captures under the push token. */
    public void startPush(String token) {
        state = State.PUBLISHING;
    }

    public void pause() {
        if (state == State.PUBLISHING) {
            state = State.PAUSED;
        }
    }

    public void resume() {
        if (state == State.PAUSED) {
            state = State.PUBLISHING;
        }
    }

    public void stopPush() {
        if (state == State.PUBLISHING || state == State.PAUSED) {
            state = State.STOPPED;
        }
    }

    /** Ends the stream and lets the camera go. */
    public void release() {
        stopPush();
        captureView.releaseCapture();
    }

    public State getState() {
        return state;
    }
}
