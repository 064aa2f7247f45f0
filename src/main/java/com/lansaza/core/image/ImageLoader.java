/*
 * Gives the app one shared entry point for image loading that holds a single IImageLoaderClient
 * and forwards every load, fetch, clear and lifecycle call to it with the arguments as received.
 * The object comes from getInstance, which builds it lazily under double-checked locking. The
 * delegate starts as a GlideImageLoaderClient. setClient swaps the delegate, pausing the old one
 * and initialising the new one, while onDestroy tears the delegate down and drops the shared
 * instance. Each forwarding method first checks the client field, so with no client the call does
 * nothing, and methods with a return value give null.
 */
package com.lansaza.core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lansaza.core.image.listener.IGetBitmapListener;
import com.lansaza.core.image.listener.IGetDrawableListener;
import com.lansaza.core.image.listener.IImageLoaderListener;
import com.lansaza.core.image.listener.ImageSize;
import com.lansaza.core.image.okhttp.OnGlideImageViewListener;
import com.lansaza.core.image.okhttp.OnProgressListener;

import java.io.File;

/**
 * Implements the same interface as its delegate, so callers can use the facade and a concrete
 * client interchangeably. The differences are that init does nothing here, and that the null
 * checks turn every call into a no-op once the delegate is gone.
 */
public class ImageLoader implements IImageLoaderClient {

    /**
     * Shared singleton slot. It is volatile so a thread that reads it outside the lock in
     * getInstance sees a fully constructed object rather than one whose fields are still being
     * written. It is public and non-final, and onDestroy sets it back to null, so a later
     * getInstance returns a different object.
     */
    public static volatile ImageLoader instance;

    /**
     * The delegate that every call is forwarded to. This default is used as constructed; init is
     * called only on clients handed to setClient. Writing the field directly skips the pause of
     * the old client and the init of the new one that setClient performs.
     */
    public IImageLoaderClient client = new GlideImageLoaderClient();

    /**
     * Replaces the delegate. Example: with the Glide client installed, setClient(ctx, other)
     * pauses the Glide client with ctx, stores other and calls other.init(ctx). setClient(ctx,
     * null) pauses the current client and stores null, so from then on every call on this object
     * is a no-op until a non-null client is set.
     */
    public void setClient(Context context, IImageLoaderClient client) {
        // Skipped when the current client is passed again, so that client keeps running.
        if (this.client != null && this.client != client) {
            // The outgoing client is paused before the field is overwritten, because afterwards
            // this object holds no reference to it and cannot pause it.
            this.client.onPause(context);
        }
        // The comparison is by reference, so an equal but distinct client object still counts as a
        // change and gets init called.
        if (this.client != client) {
            this.client = client;
            // Only a newly stored non-null client is initialised, and it receives the same context
            // that was passed to the old client's onPause.
            if (this.client != null) this.client.init(context);
        }
    }

    /**
     * Lifecycle calls go only to the current delegate; a client replaced through setClient
     * receives none of them afterwards.
     */
    @Override public void onResume(Context context) {
        if (client != null) {
            client.onResume(context);
        }
    }

    /**
     * Pauses the delegate without changing which client is held, so a later onResume reaches the
     * same client.
     */
    @Override public void onPause(Context context) {
        if (client != null) {
            client.onPause(context);
        }
    }

    /**
     * Forwards the stop signal; like onPause, it keeps the delegate in place.
     */
    @Override public void onStop(Context context) {
        if (client != null) {
            client.onStop(context);
        }
    }

    /**
     * Final teardown. Afterwards this object has no delegate and the shared slot is empty. Code
     * that kept a reference to this object gets silent no-ops, while getInstance builds a new
     * ImageLoader with a fresh default client.
     */
    @Override public void onDestroy(Context context) {
        if (client != null) {
            client.onDestroy(context);
            // Clearing the field makes every later call on this object skip the delegate, and a
            // later setClient will find nothing to pause.
            client = null;
        }
        // Runs outside the null check, so the singleton is dropped even when the delegate was
        // already null, for example after setClient(ctx, null).
        instance = null;
    }

    // The delegated client is initialised in setClient.
    @Override public void init(Context context) {}

    /**
     * Forwards the memory-clear request; this class holds no cache of its own.
     */
    @Override public void clearMemory(Context context) {
        if (client != null) {
            client.clearMemory(context);
        }
    }

    /**
     * Resource loads pass the integer id straight through, with no check here that it is non-zero
     * or a valid resource. With no client, the ImageView is left as it was.
     */
    @Override
    public void loadResource(Context context, int resourceId, ImageView imageView) {
        if (client != null) {
            client.loadResource(context, resourceId, imageView);
        }
    }

    /**
     * Fragment overloads hand the Fragment itself to the delegate rather than a Context taken from
     * it; what the request is tied to is decided by the client.
     */
    @Override
    public void loadIntoFragmentView(Fragment fragment, String url, ImageView imageView) {
        if (client != null) {
            client.loadIntoFragmentView(fragment, url, imageView);
        }
    }

    /**
     * The Default variants differ from the plain ones only in which delegate method they reach;
     * this class applies no defaults itself.
     */
    @Override
    public void loadFragmentUrlDefault(Fragment fragment, String url, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrlDefault(fragment, url, imageView);
        }
    }

    /**
     * Context variant of the plain URL load. url is passed as given, including null or empty, and
     * only the delegate decides how to handle it.
     */
    @Override
    public void loadIntoView(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.loadIntoView(context, url, imageView);
        }
    }

    /**
     * Lazily creates the shared instance. The first check lets the common case return without
     * locking; the second, inside the class lock, stops two threads from each building one.
     * Example: threads A and B both read null; A takes the lock and creates the object; B then
     * takes the lock, sees it set and keeps A's object.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            // Locking on the class object serialises creation across all callers of this static
            // method.
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Placeholder overloads forward the resource id untouched; which drawable appears while
     * loading is up to the delegate.
     */
    @Override
    public void loadUrlWithPlaceholder(Context context, String url, ImageView imageView,
        int placeholderResource) {
        if (client != null) {
            client.loadUrlWithPlaceholder(context, url, imageView, placeholderResource);
        }
    }

    @Override
    public void loadFragmentUrlWithPlaceholder(Fragment fragment, String url, ImageView imageView,
        int placeholderResource) {
        if (client != null) {
            client.loadFragmentUrlWithPlaceholder(fragment, url, imageView, placeholderResource);
        }
    }

    @Override
    public void loadUrlWithSizeOverride(Context context, String url, ImageView imageView, int width,
        int height) {
        if (client != null) {
            client.loadUrlWithSizeOverride(context, url, imageView, width, height);
        }
    }

    /**
     * Returns whatever the delegate returns, and null when no client is set, so callers must
     * handle a null result as well as any null the client gives.
     */
    @Override public Bitmap getBitmap(Context context, String url) {
        return client != null ? client.getBitmap(context, url) : null;
    }

    @Override
    public void loadResourceWithPlaceholder(Context context, int resourceId, ImageView imageView,
        int placeholderResource) {
        if (client != null) {
            client.loadResourceWithPlaceholder(context, resourceId, imageView, placeholderResource);
        }
    }

    /**
     * The listener is handed to the delegate. With no client it is never called, so a caller
     * waiting for a bitmap through it gets neither a result nor a failure.
     */
    @Override
    public void fetchBitmap(Context context, String url, IGetBitmapListener getBitmapListener) {
        if (client != null) {
            client.fetchBitmap(context, url, getBitmapListener);
        }
    }

    @Override
    public void loadFragmentUrlWithSizeOverride(Fragment fragment, String url, ImageView imageView,
        int width, int height) {
        if (client != null) {
            client.loadFragmentUrlWithSizeOverride(fragment, url, imageView, width, height);
        }
    }

    @Override public void loadUrl(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.loadUrl(context, url, imageView);
        }
    }

    @Override public void loadUrlDefault(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.loadUrlDefault(context, url, imageView);
        }
    }

    /**
     * isFullUrl is passed as received; this class attaches no meaning to it.
     */
    @Override
    public void loadUrlWithFlag(Context context, String url, ImageView imageView, boolean isFullUrl) {
        if (client != null) {
            client.loadUrlWithFlag(context, url, imageView, isFullUrl);
        }
    }

    @Override
    public void loadActivityUrlDefault(Activity context, String url, ImageView imageView) {
        if (client != null) {
            client.loadActivityUrlDefault(context, url, imageView);
        }
    }

    /**
     * The transformation object is forwarded by reference, so a caller reusing one instance hands
     * the same object to each request.
     */
    @Override
    public void loadUrlTransformed(Context context, String url, ImageView imageView,
        int placeholderResource, BitmapTransformation bitmapTransformation) {
        if (client != null) {
            client.loadUrlTransformed(context, url, imageView, placeholderResource, bitmapTransformation);
        }
    }

    /**
     * The Activity and Fragment resume hooks are separate from onResume(Context) and reach only
     * the delegate's matching method.
     */
    @Override public void onResumeActivity(Activity activity) {
        if (client != null) {
            client.onResumeActivity(activity);
        }
    }

    @Override
    public void loadFragmentUrlTransformed(Fragment fragment, String url, ImageView imageView,
        int placeholderResource, BitmapTransformation bitmapTransformation) {
        if (client != null) {
            client.loadFragmentUrlTransformed(fragment, url, imageView, placeholderResource, bitmapTransformation);
        }
    }

    @Override public void onResumeFragment(Fragment fragment) {
        if (client != null) {
            client.onResumeFragment(fragment);
        }
    }

    /**
     * ImageSize is passed through without any of its fields being read here.
     */
    @Override
    public void loadUrlSized(Context context, String url, ImageView imageView,
        int placeholderResource, ImageSize imageSize) {
        if (client != null) {
            client.loadUrlSized(context, url, imageView, placeholderResource, imageSize);
        }
    }

    @Override
    public void loadFragmentUrlSized(Fragment fragment, String url, ImageView imageView,
        int placeholderResource, ImageSize imageSize) {
        if (client != null) {
            client.loadFragmentUrlSized(fragment, url, imageView, placeholderResource, imageSize);
        }
    }

    @Override
    public void loadUrlFlagged(Context context, String url, ImageView imageView,
        int placeholderResource, boolean isFullUrl) {
        if (client != null) {
            client.loadUrlFlagged(context, url, imageView, placeholderResource, isFullUrl);
        }
    }

    @Override
    public void loadFragmentUrlFlagged(Fragment fragment, String url, ImageView imageView,
        int placeholderResource, boolean isFullUrl) {
        if (client != null) {
            client.loadFragmentUrlFlagged(fragment, url, imageView, placeholderResource, isFullUrl);
        }
    }

    /**
     * As with fetchBitmap, a missing client means loaderListener receives no callback at all.
     */
    @Override
    public void loadUrlWithListener(Context context, String url, ImageView imageView,
        IImageLoaderListener loaderListener) {
        if (client != null) {
            client.loadUrlWithListener(context, url, imageView, loaderListener);
        }
    }

    @Override
    public void loadFragmentUrlWithListener(Fragment fragment, String url, ImageView imageView,
        IImageLoaderListener loaderListener) {
        if (client != null) {
            client.loadFragmentUrlWithListener(fragment, url, imageView, loaderListener);
        }
    }

    @Override
    public void loadUrlWithListenerAndPlaceholder(Context context, String url, ImageView imageView,
        int placeholderResource, IImageLoaderListener loaderListener) {
        if (client != null) {
            client.loadUrlWithListenerAndPlaceholder(context, url, imageView, placeholderResource, loaderListener);
        }
    }

    @Override
    public void loadFragmentUrlWithListenerAndPlaceholder(Fragment fragment, String url,
        ImageView imageView, int placeholderResource, IImageLoaderListener loaderListener) {
        if (client != null) {
            client.loadFragmentUrlWithListenerAndPlaceholder(fragment, url, imageView, placeholderResource, loaderListener);
        }
    }

    @Override
    public void loadUrlPlaceholder(Context context, String url, ImageView imageView,
        int placeholderResource) {
        if (client != null) {
            client.loadUrlPlaceholder(context, url, imageView, placeholderResource);
        }
    }

    @Override
    public void loadFragmentUrlPlaceholder(Fragment fragment, String url, ImageView imageView,
        int placeholderResource) {
        if (client != null) {
            client.loadFragmentUrlPlaceholder(fragment, url, imageView, placeholderResource);
        }
    }

    /**
     * Null when no client is set; otherwise whatever directory the delegate returns.
     */
    @Override public File getDiskCacheDir(Context context) {
        return client != null ? client.getDiskCacheDir(context) : null;
    }

    /**
     * cornerSize is forwarded as an int without range checks. A missing client means
     * getDrawableListener is never called.
     */
    @Override
    public void fetchDrawable(Context context, String url, int cornerSize,
        IGetDrawableListener getDrawableListener) {
        if (client != null) {
            client.fetchDrawable(context, url, cornerSize, getDrawableListener);
        }
    }

    @Override
    public void loadFragmentUrlWithSizes(Fragment fragment, String url, ImageView imageView,
        int width, int height) {
        if (client != null) {
            client.loadFragmentUrlWithSizes(fragment, url, imageView, width, height);
        }
    }

    @Override
    public void loadUrlWithSizes(Context context, String url, ImageView imageView, int width,
        int height) {
        if (client != null) {
            client.loadUrlWithSizes(context, url, imageView, width, height);
        }
    }

    /**
     * loadResourceView and loadResource are separate delegate methods; each is forwarded to its
     * own counterpart, and neither is routed through the other.
     */
    @Override public void loadResourceView(Context context, int resourceId, ImageView imageView) {
        if (client != null) {
            client.loadResourceView(context, resourceId, imageView);
        }
    }

    @Override
    public void loadFragmentResource(Fragment fragment, int resourceId, ImageView imageView) {
        if (client != null) {
            client.loadFragmentResource(fragment, resourceId, imageView);
        }
    }

    @Override public void loadResourceTransformed(Context context, int resourceId,
        ImageView imageView, BitmapTransformation bitmapTransformation) {
        if (client != null) {
            client.loadResourceTransformed(context, resourceId, imageView, bitmapTransformation);
        }
    }

    @Override public void loadFragmentResourceTransformed(Fragment fragment, int resourceId,
        ImageView imageView, BitmapTransformation bitmapTransformation) {
        if (client != null) {
            client.loadFragmentResourceTransformed(fragment, resourceId, imageView, bitmapTransformation);
        }
    }

    @Override public void loadResourcePlaceholder(Context context, int resourceId,
        ImageView imageView, int placeholderResource) {
        if (client != null) {
            client.loadResourcePlaceholder(context, resourceId, imageView, placeholderResource);
        }
    }

    @Override public void loadFragmentResourcePlaceholder(Fragment fragment, int resourceId,
        ImageView imageView, int placeholderResource) {
        if (client != null) {
            client.loadFragmentResourcePlaceholder(fragment, resourceId, imageView, placeholderResource);
        }
    }

    @Override public void loadResourcePlaceholderTransformed(Context context, int resourceId,
        ImageView imageView, int placeholderResource, BitmapTransformation bitmapTransformation) {
        if (client != null) {
            client.loadResourcePlaceholderTransformed(context, resourceId, imageView, placeholderResource, bitmapTransformation);
        }
    }

    @Override public void loadFragmentResourcePlaceholderTransformed(Fragment fragment,
        int resourceId, ImageView imageView, int placeholderResource,
        BitmapTransformation bitmapTransformation) {
        if (client != null) {
            client.loadFragmentResourcePlaceholderTransformed(fragment, resourceId, imageView, placeholderResource, bitmapTransformation);
        }
    }

    /**
     * Takes a general Transformation, unlike the BitmapTransformation overloads above. In these
     * resource transform variants the placeholder comes last, after the transformation, which is
     * the reverse of the URL transform variants below.
     */
    @Override public void loadActivityResourceWithTransform(Activity activity, int resourceId,
        ImageView imageView, Transformation transformation, int placeholderResource) {
        if (client != null) {
            client.loadActivityResourceWithTransform(activity, resourceId, imageView, transformation, placeholderResource);
        }
    }

    @Override public void loadResourceWithTransform(Context context, int resourceId,
        ImageView imageView, Transformation transformation, int placeholderResource) {
        if (client != null) {
            client.loadResourceWithTransform(context, resourceId, imageView, transformation, placeholderResource);
        }
    }

    @Override public void loadFragmentResourceWithTransform(Fragment fragment, int resourceId,
        ImageView imageView, Transformation transformation, int placeholderResource) {
        if (client != null) {
            client.loadFragmentResourceWithTransform(fragment, resourceId, imageView, transformation, placeholderResource);
        }
    }

    @Override public void loadUrlWithTransform(Context context, String url, ImageView imageView,
        int placeholderResource, Transformation transformation) {
        if (client != null) {
            client.loadUrlWithTransform(context, url, imageView, placeholderResource, transformation);
        }
    }

    @Override public void loadFragmentUrlWithTransform(Fragment fragment, String url,
        ImageView imageView, int placeholderResource, Transformation transformation) {
        if (client != null) {
            client.loadFragmentUrlWithTransform(fragment, url, imageView, placeholderResource, transformation);
        }
    }

    @Override public void loadActivityUrlWithTransform(Activity activity, String url,
        ImageView imageView, int placeholderResource, Transformation transformation) {
        if (client != null) {
            client.loadActivityUrlWithTransform(activity, url, imageView, placeholderResource, transformation);
        }
    }

    /**
     * Clear calls are forwarded like loads; with no client, the view keeps whatever image it
     * already shows.
     */
    @Override
    public void clearActivityView(Activity activity, ImageView imageView) {
        if (client != null) {
            client.clearActivityView(activity, imageView);
        }
    }

    @Override public void clearView(Context context, ImageView imageView) {
        if (client != null) {
            client.clearView(context, imageView);
        }
    }

    @Override public void clearFragmentView(Fragment fragment, ImageView imageView) {
        if (client != null) {
            client.clearFragmentView(fragment, imageView);
        }
    }

    /**
     * In these three methods the DiskCacheStrategy comes before the ImageView, while most other
     * URL loads take the ImageView right after url.
     */
    @Override
    public void loadFragmentUrlWithCacheStrategy(Fragment fragment, String url,
        DiskCacheStrategy diskCacheStrategy, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrlWithCacheStrategy(fragment, url, diskCacheStrategy, imageView);
        }
    }

    @Override
    public void loadActivityUrlWithCacheStrategy(Activity activity, String url,
        DiskCacheStrategy diskCacheStrategy, ImageView imageView) {
        if (client != null) {
            client.loadActivityUrlWithCacheStrategy(activity, url, diskCacheStrategy, imageView);
        }
    }

    @Override public void loadUrlWithCacheStrategy(Context context, String url,
        DiskCacheStrategy diskCacheStrategy, ImageView imageView) {
        if (client != null) {
            client.loadUrlWithCacheStrategy(context, url, diskCacheStrategy, imageView);
        }
    }

    /**
     * The Activity is passed as an Activity, not widened to Context, so it reaches the delegate's
     * Activity overload.
     */
    @Override
    public void loadActivityUrl(Activity activity, String url, ImageView imageView) {
        if (client != null) {
            client.loadActivityUrl(activity, url, imageView);
        }
    }

    /**
     * Both flags are forwarded separately; this class neither combines nor validates them.
     */
    @Override
    public void loadFragmentUrlWithFlags(Fragment fragment, String url, ImageView imageView,
        boolean withCrossFade, boolean withAnimate) {
        if (client != null) {
            client.loadFragmentUrlWithFlags(fragment, url, imageView, withCrossFade, withAnimate);
        }
    }

    @Override
    public void loadActivityUrlWithFlags(Activity activity, String url, ImageView imageView,
        boolean withCrossFade, boolean withAnimate) {
        if (client != null) {
            client.loadActivityUrlWithFlags(activity, url, imageView, withCrossFade, withAnimate);
        }
    }

    @Override public void loadUrlWithFlagPair(Context context, String url, ImageView imageView,
        boolean withCrossFade, boolean withAnimate) {
        if (client != null) {
            client.loadUrlWithFlagPair(context, url, imageView, withCrossFade, withAnimate);
        }
    }

    /**
     * thumbnail is a second String passed alongside url; nothing here checks that the two differ
     * or that either is non-null.
     */
    @Override public void loadFragmentUrlWithThumbnail(Fragment fragment, String url,
        String thumbnail, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrlWithThumbnail(fragment, url, thumbnail, imageView);
        }
    }

    @Override public void loadActivityUrlWithThumbnail(Activity activity, String url,
        String thumbnail, ImageView imageView) {
        if (client != null) {
            client.loadActivityUrlWithThumbnail(activity, url, thumbnail, imageView);
        }
    }

    @Override
    public void loadUrlWithThumbnail(Context context, String url, String thumbnail,
        ImageView imageView) {
        if (client != null) {
            client.loadUrlWithThumbnail(context, url, thumbnail, imageView);
        }
    }

    @Override
    public void loadFragmentUrl(Fragment fragment, String url, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrl(fragment, url, imageView);
        }
    }

    /**
     * width and height reach the delegate unchanged, including zero or negative values. With no
     * client, imageViewListener is never notified.
     */
    @Override
    public void loadUrlWithGlideListener(Context context, String url, ImageView imageView,
        int width, int height, OnGlideImageViewListener imageViewListener) {
        if (client != null) {
            client.loadUrlWithGlideListener(context, url, imageView, width, height, imageViewListener);
        }
    }

    @Override
    public void loadActivityUrlWithGlideListener(Activity activity, String url,
        ImageView imageView, int width, int height, OnGlideImageViewListener imageViewListener) {
        if (client != null) {
            client.loadActivityUrlWithGlideListener(activity, url, imageView, width, height, imageViewListener);
        }
    }

    @Override
    public void loadFragmentUrlWithGlideListener(Fragment fragment, String url,
        ImageView imageView, int width, int height, OnGlideImageViewListener imageViewListener) {
        if (client != null) {
            client.loadFragmentUrlWithGlideListener(fragment, url, imageView, width, height, imageViewListener);
        }
    }

    /**
     * The progress listener follows the same rule: with no client there are no progress or
     * completion calls.
     */
    @Override
    public void loadUrlWithProgress(Context context, String url, ImageView imageView, int width,
        int height, OnProgressListener progressListener) {
        if (client != null) {
            client.loadUrlWithProgress(context, url, imageView, width, height, progressListener);
        }
    }

    @Override public void loadActivityUrlWithProgress(Activity activity, String url,
        ImageView imageView, int width, int height, OnProgressListener progressListener) {
        if (client != null) {
            client.loadActivityUrlWithProgress(activity, url, imageView, width, height, progressListener);
        }
    }

    @Override public void loadFragmentUrlWithProgress(Fragment fragment, String url,
        ImageView imageView, int width, int height, OnProgressListener progressListener) {
        if (client != null) {
            client.loadFragmentUrlWithProgress(fragment, url, imageView, width, height, progressListener);
        }
    }

    /**
     * TransitionOptions is used as a raw type here and is forwarded as received.
     */
    @Override public void loadUrlWithTransition(Context context, String url,
        TransitionOptions transitionOptions, ImageView imageView) {
        if (client != null) {
            client.loadUrlWithTransition(context, url, transitionOptions, imageView);
        }
    }

    @Override public void loadActivityUrlWithTransition(Activity activity, String url,
        TransitionOptions transitionOptions, ImageView imageView) {
        if (client != null) {
            client.loadActivityUrlWithTransition(activity, url, transitionOptions, imageView);
        }
    }

    @Override public void loadFragmentUrlWithTransition(Fragment fragment, String url,
        TransitionOptions transitionOptions, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrlWithTransition(fragment, url, transitionOptions, imageView);
        }
    }

    /**
     * Unlike init, which does nothing here, initActivity and initFragment are forwarded to the
     * delegate.
     */
    @Override public void initActivity(Activity activity) {
        if (client != null) {
            client.initActivity(activity);
        }
    }

    @Override public void initFragment(Fragment fragment) {
        if (client != null) {
            client.initFragment(fragment);
        }
    }

    /**
     * transitionDrawableRes is an int resource id passed through alongside the thumbnail string,
     * with no check here.
     */
    @Override public void loadUrlWithThumbnailPlaceholder(Context context, String url,
        String thumbnail, int transitionDrawableRes, ImageView imageView) {
        if (client != null) {
            client.loadUrlWithThumbnailPlaceholder(context, url, thumbnail, transitionDrawableRes, imageView);
        }
    }

    @Override public void loadActivityUrlWithThumbnailPlaceholder(Activity activity, String url,
        String thumbnail, int transitionDrawableRes, ImageView imageView) {
        if (client != null) {
            client.loadActivityUrlWithThumbnailPlaceholder(activity, url, thumbnail, transitionDrawableRes, imageView);
        }
    }

    @Override public void loadFragmentUrlWithThumbnailPlaceholder(Fragment fragment, String url,
        String thumbnail, int transitionDrawableRes, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrlWithThumbnailPlaceholder(fragment, url, thumbnail, transitionDrawableRes, imageView);
        }
    }

    /**
     * scale is a float forwarded without range checks; for example, 0 or a negative value reaches
     * the delegate as is.
     */
    @Override
    public void loadFragmentUrlWithScale(Fragment fragment, String url, float scale, ImageView imageView) {
        if (client != null) {
            client.loadFragmentUrlWithScale(fragment, url, scale, imageView);
        }
    }

    @Override
    public void loadActivityUrlWithScale(Activity activity, String url, float scale, ImageView imageView) {
        if (client != null) {
        client.loadActivityUrlWithScale(activity, url, scale, imageView);
        }
    }

    /**
     * Context variant of the scale load and the last of the forwarding methods; like the rest, it
     * does nothing when client is null.
     */
    @Override
    public void loadUrlWithScale(Context context, String url, float scale, ImageView imageView) {
        if (client != null) {
            client.loadUrlWithScale(context, url, scale, imageView);
        }
    }
}
