/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. A share goes
 * out only to a platform whose app is there (an account set on UMShareAPI); UMShareAPI records it
 * and the listener hears onResult. Otherwise the listener hears onError. open() shows the share
 * board: a list of the platforms to display; picking one shares to it, dismissing it cancels.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private BaseMediaObject media;
    private UMShareListener callback;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        if (callback != null) {
            callback.onStart(target);
        }
        final boolean installed = UMShareAPI.get(activity).isInstall(activity, target);
        if (installed) {
            UMShareAPI.record(target, media);
        }
        main.post(() -> {
            if (callback == null) {
                return;
            }
            if (installed) {
                callback.onResult(target);
            } else {
                callback.onError(target, new IllegalStateException(target + " is not installed"));
            }
        });
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        board = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> setPlatform(displayList[which]).share())
                .setOnCancelListener(dialog -> {
                    if (callback != null) {
                        callback.onCancel(platform);
                    }
                })
                .show();
    }

    public void close() {
        if (board != null) {
            board.dismiss();
        }
    }
}
