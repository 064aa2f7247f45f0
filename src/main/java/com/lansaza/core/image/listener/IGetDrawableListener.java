/*
 * Callback that receives a drawable once an asynchronous load succeeds.
 */
package com.lansaza.core.image.listener;

import android.graphics.drawable.Drawable;

public interface IGetDrawableListener {
    void onDrawable(Drawable drawable);
}
