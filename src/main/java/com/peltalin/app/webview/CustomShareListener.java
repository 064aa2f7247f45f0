/*
 * Reports how a share started from AppWebActivity ended: each outcome shows a toast, and a
 * completed share is also passed to the screen's shareWithMedia with the platform used.
 */
package com.peltalin.app.webview;

import com.fairytail.common.util.ToastUtils;
import com.peltalin.app.activity.AppWebActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * Tells the user how a share ended, and the page of a share that went out.
 */
public class CustomShareListener implements UMShareListener {

    /**
     * Held weakly, so a share result that arrives after the screen is gone does not keep it in
     * memory; onResult then only shows the toast.
     */
    private final WeakReference<AppWebActivity> activity;

    public CustomShareListener(AppWebActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享成功");
        AppWebActivity screen = activity.get();
        if (screen != null) {
            screen.shareWithMedia(platform);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享取消");
    }
}
