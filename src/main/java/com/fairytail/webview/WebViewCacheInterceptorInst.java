/*
 * Decides for each web view request whether to fetch it itself. Only URLs whose path ends in a
 * listed static extension go through its own cached client; everything else, and any failure,
 * returns null. loadUrl records the page URL and user agent, which later fetches send as Referer
 * and User-Agent. init must run first, because without a client every request is passed back.
 */
package com.fairytail.webview;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves the static files of the web pages (scripts, styles, images, fonts) through an HTTP client
 * with a disk cache, sent with the user agent and referer of the page last loaded.
 */
public class WebViewCacheInterceptorInst {

    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    /**
     * Extensions are lowercased before the lookup, so "APP.JS" matches "js".
     */
    private static final Set<String> STATIC = new HashSet<>(Arrays.asList(
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "woff", "woff2", "ttf"));

    private OkHttpClient client;
    /**
     * Volatile, so values set by loadUrl are seen by interceptRequest on another thread.
     */
    private volatile String referer = "";
    private volatile String userAgent = "";

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "web_cache"), 100L * 1024 * 1024));
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    public void loadUrl(String url, String userAgent) {
        referer = url;
        this.userAgent = userAgent == null ? "" : userAgent;
    }

    /** The answer for a request of the web view, or null to let the web view load it itself. */
    public WebResourceResponse interceptRequest(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (client == null || httpUrl == null) {
            return null;
        }
        // encodedPath excludes the query, so "/a/app.js?v=2" still yields the extension "js".
        String path = httpUrl.encodedPath();
        // With no dot, lastIndexOf is -1 and the substring is the whole path, which the check
        // below rejects.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (path.lastIndexOf('.') < 0 || !STATIC.contains(extension)) {
            return null;
        }
        try {
            Response response = client.newCall(new Request.Builder().url(httpUrl)
                    .header("User-Agent", userAgent).header("Referer", referer).build()).execute();
            // An unsuccessful response is closed here before null lets the web view load the URL
            // itself.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The open body stream is handed to the web view to read. The charset is UTF-8 for
            // every type, and mime is null for an extension MimeTypeMap does not know.
            return new WebResourceResponse(mime, "UTF-8", response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }
}
