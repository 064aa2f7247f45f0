/*
 * Builds a download from a URL, a folder and a file name. execute calls onStart on the caller's
 * thread and runs the transfer on a new thread. There the body is streamed in 8 KB chunks into the
 * file, and progress is posted to the main looper only when the whole percent changes. A last post
 * reports completion with the absolute path; any failure deletes the file and posts one error
 * instead.
 */
package com.fairytail.http.request;

import android.os.Handler;
import android.os.Looper;

import com.fairytail.http.EasyHttp;
import com.fairytail.http.callback.DownloadProgressCallBack;
import com.fairytail.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file (savePath + saveName) on a background thread, reporting the progress
 * at most once per percent.
 */
public class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        new Thread(() -> download(callBack), "download").start();
    }

    private <T> void download(DownloadProgressCallBack<T> callBack) {
        File file = new File(savePath, saveName);
        try (Response response = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an ApiException, which the catch below
            // passes on without wrapping it again.
            if (!response.isSuccessful() || body == null) {
                throw new ApiException("HTTP " + response.code() + " for " + url, null);
            }
            File dir = file.getParentFile();
            // Missing parent folders are created first; if they cannot be, this is reported as its
            // own error.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new ApiException("cannot create " + dir, null);
            }
            long length = body.contentLength();
            long read = 0;
            // Starting at -1 works as follows: with length 200000, the first 8192 bytes give 4
            // percent and are posted, and 16384 bytes give 8. With an unknown length, percent
            // stays -1, so no intermediate update is posted, only the final one.
            long reported = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    long percent = length > 0 ? read * 100 / length : -1;
                    if (percent != reported) {
                        reported = percent;
                        // The posted lambda runs later, after read has grown, so it captures a
                        // copy of the count.
                        final long soFar = read;
                        MAIN.post(() -> callBack.update(soFar, length, false));
                    }
                }
            }
            final long total = read;
            MAIN.post(() -> {
                // When the length is unknown, the total read stands in for it, so the final update
                // reports equal numbers.
                callBack.update(total, length > 0 ? length : total, true);
                callBack.onComplete(file.getAbsolutePath());
            });
        } catch (Exception e) {
            // Deletes the partial or empty file, so a failed download leaves nothing at the path.
            file.delete();
            // Other exceptions, such as I/O errors or a bad URL, are wrapped with their message
            // and kept as the cause; String.valueOf turns a null message into "null".
            final ApiException error = e instanceof ApiException ? (ApiException) e
                    : new ApiException(String.valueOf(e.getMessage()), e);
            MAIN.post(() -> callBack.onError(error));
        }
    }
}
