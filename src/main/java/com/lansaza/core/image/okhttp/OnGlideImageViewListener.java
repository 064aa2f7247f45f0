package com.lansaza.core.image.okhttp;

/** Told when a load into a view ends: 100 when done, 0 when it failed. */
public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone);
}
