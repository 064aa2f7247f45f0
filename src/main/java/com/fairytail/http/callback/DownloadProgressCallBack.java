package com.fairytail.http.callback;

import com.fairytail.http.exception.ApiException;

/**
 * What a download reports. onStart comes on the calling thread; update, onComplete and onError come
 * on the main thread. update gets the bytes written so far, the length (-1 if unknown) and whether
 * the file is complete.
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
