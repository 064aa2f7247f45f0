package com.lansaza.core.image.okhttp;

/** Told when the load of an address ends: 100 when done, 0 when it failed. */
public interface OnProgressListener {
    void onProgress(String url, int percent, boolean isDone);
}
