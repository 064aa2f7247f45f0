/*
 * Callback that receives a bitmap once an asynchronous load succeeds.
 */
package com.lansaza.core.image.listener;

import android.graphics.Bitmap;

public interface IGetBitmapListener {
    void onBitmap(Bitmap bitmap);
}
