/*
 * Reports a load's end: onLoadingComplete on success, onLoadingFailed with its exception.
 */
package com.lansaza.core.image.listener;

import android.widget.ImageView;

public interface IImageLoaderListener {
    void onLoadingComplete(String url, ImageView view);

    void onLoadingFailed(String url, ImageView view, Exception e);
}
