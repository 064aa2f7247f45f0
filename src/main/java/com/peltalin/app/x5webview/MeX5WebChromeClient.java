/*
 * Bridges the pages' file inputs to the system chooser: each chooser call keeps the page's
 * callback in its own field and starts an activity for result under its own request code. One
 * pending callback of each kind is kept, and a new request replaces it; each result method hands
 * the callback the pick once and then clears it.
 */
package com.peltalin.app.x5webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Lets the pages pick files: the chooser's answer comes back through the screen's
 * onActivityResult to onFileChooserResult (one file) or onFilesChooserResult (several).
 */
public class MeX5WebChromeClient extends WebChromeClient {

    public static final int FILE_CHOOSER_REQUEST_CODE = 10001;
    public static final int FILES_CHOOSER_REQUEST_CODE = 10002;

    private final Activity activity;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;

    public MeX5WebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        fileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        filesCallback = callback;
        activity.startActivityForResult(params.createIntent(), FILES_CHOOSER_REQUEST_CODE);
        // Returning true tells the web view that the app has taken the request and will call the
        // callback itself.
        return true;
    }

    public void onFileChooserResult(Intent data, int resultCode) {
        if (fileCallback != null) {
            // A cancelled or empty pick sends null, which tells the page that nothing was chosen.
            fileCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            fileCallback = null;
        }
    }

    public void onFilesChooserResult(Intent data, int resultCode) {
        if (filesCallback != null) {
            filesCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            filesCallback = null;
        }
    }
}
