/*
 * Implements the image-loader interface on Glide. Each public method picks a request manager with
 * Glide.with on the Context, Activity or Fragment it gets, then hands it an address, file or
 * resource id plus an options object to one of a few private helpers, which start the load into
 * the view. holder, size and transform each build one options object, and the combined variants
 * merge two with apply. The listener variants route Glide's success and failure through listen and
 * its Done callback into the caller's own listener type.
 */
package com.lansaza.core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lansaza.core.image.listener.IGetBitmapListener;
import com.lansaza.core.image.listener.IGetDrawableListener;
import com.lansaza.core.image.listener.IImageLoaderListener;
import com.lansaza.core.image.listener.ImageSize;
import com.lansaza.core.image.okhttp.OnGlideImageViewListener;
import com.lansaza.core.image.okhttp.OnProgressListener;

import java.io.File;

/**
 * The Glide engine. A placeholder resource also shows when the load fails; an address that is not
 * a full URL is a local file path.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class GlideImageLoaderClient implements IImageLoaderClient {

    // One resource id fills both roles, so the view shows it while loading and keeps showing it if
    // the load fails, instead of going blank.
    private static RequestOptions holder(int placeholderResource) {
        return new RequestOptions().placeholder(placeholderResource).error(placeholderResource);
    }

    // override asks Glide for this pixel size instead of measuring the view, so the load need not
    // wait for layout; e.g. 200 and 100 request a 200 by 100 image.
    private static RequestOptions size(int width, int height) {
        return new RequestOptions().override(width, height);
    }

    // bitmapTransform gives a fresh options object carrying only this transformation; the combined
    // variants merge holder's placeholder onto it with apply.
    private static RequestOptions transform(Transformation transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    // Example: isFullUrl false with "img/a.png" passes new File("img/a.png"), so Glide reads a
    // file; true passes the string unchanged to Glide's string loaders.
    private static Object model(String url, boolean isFullUrl) {
        return isFullUrl ? url : new File(url);
    }

    // Shared path for the plain, resource, placeholder, size, transform, cache and scale loaders:
    // the model may be a String, a File or an int resource id, and the options carry whatever
    // those variants add.
    private static void show(RequestManager manager, Object model, ImageView view, RequestOptions options) {
        manager.load(model).apply(options).into(view);
    }

    // crossFade true adds a cross-fade from the placeholder or old image to the new one; animate
    // false applies dontAnimate, and animate true applies empty options, leaving Glide's defaults.
    private static void flags(RequestManager manager, String url, ImageView view, boolean crossFade, boolean animate) {
        RequestBuilder<Drawable> builder = manager.load(url);
        if (crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        builder.apply(animate ? new RequestOptions() : new RequestOptions().dontAnimate()).into(view);
    }

    // Glide starts the thumbnail address as a second request and shows it until the full image at
    // url is ready, which then replaces it.
    private static void thumbnail(RequestManager manager, String url, String thumbnail, RequestOptions options, ImageView view) {
        manager.load(url).thumbnail(manager.load(thumbnail)).apply(options).into(view);
    }

    // Both callbacks return false, which tells Glide to go on as usual and put the image or the
    // error drawable into the view; done only learns the outcome.
    private static void listen(RequestManager manager, final String url, ImageView view, RequestOptions options,
                               final Done done) {
        manager.load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // e is nullable, as the annotation says, and is handed on unchanged.
                done.done(false, e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Success carries no exception, so only the failure branch gives the listener one.
                done.done(true, null);
                return false;
            }
        }).into(view);
    }

    // Folds Glide's two callbacks into one success flag so loader, glideListener and progress can
    // share listen.
    private interface Done {
        void done(boolean success, Exception e);
    }

    // Passes back the same url and view the load used, so one listener can serve many views.
    private static void loader(RequestManager manager, final String url, final ImageView view, RequestOptions options,
                               final IImageLoaderListener listener) {
        listen(manager, url, view, options, (success, e) -> {
            if (success) {
                listener.onLoadingComplete(url, view);
            } else {
                listener.onLoadingFailed(url, view, e);
            }
        });
    }

    // No byte progress is tracked: the listener is called once, with 100 after success or 0 after
    // failure and isDone true either way, for a load sized width by height.
    private static void glideListener(RequestManager manager, String url, ImageView view, int width, int height,
                                      final OnGlideImageViewListener listener) {
        listen(manager, url, view, size(width, height), (success, e) -> listener.onProgress(success ? 100 : 0, true));
    }

    private static void progress(RequestManager manager, final String url, ImageView view, int width, int height,
                                 final OnProgressListener listener) {
        // Same one-shot report as glideListener plus the url; e.g. a failed load calls
        // onProgress(url, 0, true).
        listen(manager, url, view, size(width, height), (success, e) -> listener.onProgress(url, success ? 100 : 0, true));
    }

    // Glide.get builds the Glide singleton now, so the first real load does not pay for its setup.
    @Override public void init(Context context) { Glide.get(context); }
    // Glide.with(context) returns the manager for that kind of context, and pause or resume touch
    // only the requests that manager started.
    @Override public void onResume(Context context) { Glide.with(context).resumeRequests(); }
    @Override public void onPause(Context context) { Glide.with(context).pauseRequests(); }
    // These call the manager's lifecycle hooks directly: onStop pauses its requests and onDestroy
    // clears them.
    @Override public void onStop(Context context) { Glide.with(context).onStop(); }
    @Override public void onDestroy(Context context) { Glide.with(context).onDestroy(); }
    // Empties Glide's memory cache and bitmap pool; Glide requires the main thread for this.
    @Override public void clearMemory(Context context) { Glide.get(context).clearMemory(); }
    // Glide.with on an Activity or Fragment only finds or creates its request manager, bound to
    // that screen's lifecycle; nothing is kept here.
    @Override public void initActivity(Activity activity) { Glide.with(activity); }
    @Override public void initFragment(Fragment fragment) { Glide.with(fragment); }
    @Override public void onResumeActivity(Activity activity) { Glide.with(activity).resumeRequests(); }
    @Override public void onResumeFragment(Fragment fragment) { Glide.with(fragment).resumeRequests(); }
    // Glide's default disk cache directory inside the app cache dir, or null when there is no
    // cache dir.
    @Override public File getDiskCacheDir(Context context) { return Glide.getPhotoCacheDir(context); }

    // submit().get() blocks until the bitmap is ready, so this belongs on a background thread; on
    // the main thread Glide throws, and the catch returns null then as for any failure or
    // interruption.
    @Override public Bitmap getBitmap(Context context, String url) {
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    // The target only overrides success, so a failed load never calls the listener back.
    @Override public void fetchBitmap(Context context, String url, final IGetBitmapListener listener) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onBitmap(resource);
            }
        });
    }

    @Override public void fetchDrawable(Context context, String url, int cornerSize, final IGetDrawableListener listener) {
        // RoundedCorners rejects a radius below 1, so Math.max clamps it; e.g. a cornerSize of 0
        // or -5 gives a 1-pixel radius. As above, only success reaches the listener.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, cornerSize))))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        listener.onDrawable(resource);
                    }
                });
    }

    // The int id is the model, so Glide loads the drawable resource; these three differ only in
    // the manager used and add no options.
    @Override public void loadResource(Context context, int resourceId, ImageView imageView) { show(Glide.with(context), resourceId, imageView, new RequestOptions()); }
    @Override public void loadResourceView(Context context, int resourceId, ImageView imageView) { show(Glide.with(context), resourceId, imageView, new RequestOptions()); }
    @Override public void loadFragmentResource(Fragment fragment, int resourceId, ImageView imageView) { show(Glide.with(fragment), resourceId, imageView, new RequestOptions()); }
    // Placeholder variants: holder sets the same id for loading and error, so a bad resource id
    // leaves the placeholder showing.
    @Override public void loadResourceWithPlaceholder(Context context, int resourceId, ImageView imageView, int placeholderResource) { show(Glide.with(context), resourceId, imageView, holder(placeholderResource)); }
    @Override public void loadResourcePlaceholder(Context context, int resourceId, ImageView imageView, int placeholderResource) { show(Glide.with(context), resourceId, imageView, holder(placeholderResource)); }
    @Override public void loadFragmentResourcePlaceholder(Fragment fragment, int resourceId, ImageView imageView, int placeholderResource) { show(Glide.with(fragment), resourceId, imageView, holder(placeholderResource)); }
    // Transform variants take a BitmapTransformation such as RoundedCorners and apply it alone.
    @Override public void loadResourceTransformed(Context context, int resourceId, ImageView imageView, BitmapTransformation bitmapTransformation) { show(Glide.with(context), resourceId, imageView, transform(bitmapTransformation)); }
    @Override public void loadFragmentResourceTransformed(Fragment fragment, int resourceId, ImageView imageView, BitmapTransformation bitmapTransformation) { show(Glide.with(fragment), resourceId, imageView, transform(bitmapTransformation)); }
    // transform comes first and holder is merged onto it with apply, so the result carries both
    // the transformation and the placeholder.
    @Override public void loadResourcePlaceholderTransformed(Context context, int resourceId, ImageView imageView, int placeholderResource, BitmapTransformation bitmapTransformation) { show(Glide.with(context), resourceId, imageView, transform(bitmapTransformation).apply(holder(placeholderResource))); }
    @Override public void loadFragmentResourcePlaceholderTransformed(Fragment fragment, int resourceId, ImageView imageView, int placeholderResource, BitmapTransformation bitmapTransformation) { show(Glide.with(fragment), resourceId, imageView, transform(bitmapTransformation).apply(holder(placeholderResource))); }
    // These take any Transformation, with the placeholder id last, after the transformation,
    // unlike the URL variants below.
    @Override public void loadActivityResourceWithTransform(Activity activity, int resourceId, ImageView imageView, Transformation transformation, int placeholderResource) { show(Glide.with(activity), resourceId, imageView, transform(transformation).apply(holder(placeholderResource))); }
    @Override public void loadResourceWithTransform(Context context, int resourceId, ImageView imageView, Transformation transformation, int placeholderResource) { show(Glide.with(context), resourceId, imageView, transform(transformation).apply(holder(placeholderResource))); }
    @Override public void loadFragmentResourceWithTransform(Fragment fragment, int resourceId, ImageView imageView, Transformation transformation, int placeholderResource) { show(Glide.with(fragment), resourceId, imageView, transform(transformation).apply(holder(placeholderResource))); }

    // Plain URL loaders: empty options, so Glide sizes and crops by the view; the Context,
    // Activity and Fragment forms differ only in whose lifecycle governs the request.
    @Override public void loadUrl(Context context, String url, ImageView imageView) { show(Glide.with(context), url, imageView, new RequestOptions()); }
    @Override public void loadUrlDefault(Context context, String url, ImageView imageView) { show(Glide.with(context), url, imageView, new RequestOptions()); }
    @Override public void loadIntoView(Context context, String url, ImageView imageView) { show(Glide.with(context), url, imageView, new RequestOptions()); }
    @Override public void loadActivityUrl(Activity activity, String url, ImageView imageView) { show(Glide.with(activity), url, imageView, new RequestOptions()); }
    @Override public void loadActivityUrlDefault(Activity context, String url, ImageView imageView) { show(Glide.with(context), url, imageView, new RequestOptions()); }
    @Override public void loadFragmentUrl(Fragment fragment, String url, ImageView imageView) { show(Glide.with(fragment), url, imageView, new RequestOptions()); }
    @Override public void loadIntoFragmentView(Fragment fragment, String url, ImageView imageView) { show(Glide.with(fragment), url, imageView, new RequestOptions()); }
    @Override public void loadFragmentUrlDefault(Fragment fragment, String url, ImageView imageView) { show(Glide.with(fragment), url, imageView, new RequestOptions()); }
    // isFullUrl goes through model: false reads url as a file path, true passes it on as a string.
    @Override public void loadUrlWithFlag(Context context, String url, ImageView imageView, boolean isFullUrl) { show(Glide.with(context), model(url, isFullUrl), imageView, new RequestOptions()); }
    // Same file-or-string choice, plus holder's placeholder for loading and failure.
    @Override public void loadUrlFlagged(Context context, String url, ImageView imageView, int placeholderResource, boolean isFullUrl) { show(Glide.with(context), model(url, isFullUrl), imageView, holder(placeholderResource)); }
    @Override public void loadFragmentUrlFlagged(Fragment fragment, String url, ImageView imageView, int placeholderResource, boolean isFullUrl) { show(Glide.with(fragment), model(url, isFullUrl), imageView, holder(placeholderResource)); }
    // Placeholder variants for addresses; a failed or still-loading url shows placeholderResource.
    @Override public void loadUrlWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResource) { show(Glide.with(context), url, imageView, holder(placeholderResource)); }
    @Override public void loadUrlPlaceholder(Context context, String url, ImageView imageView, int placeholderResource) { show(Glide.with(context), url, imageView, holder(placeholderResource)); }
    @Override public void loadFragmentUrlWithPlaceholder(Fragment fragment, String url, ImageView imageView, int placeholderResource) { show(Glide.with(fragment), url, imageView, holder(placeholderResource)); }
    @Override public void loadFragmentUrlPlaceholder(Fragment fragment, String url, ImageView imageView, int placeholderResource) { show(Glide.with(fragment), url, imageView, holder(placeholderResource)); }
    // Size variants fix the request size through size; e.g. 300 and 200 load a 300 by 200 image
    // whatever the view measures.
    @Override public void loadUrlWithSizeOverride(Context context, String url, ImageView imageView, int width, int height) { show(Glide.with(context), url, imageView, size(width, height)); }
    @Override public void loadUrlWithSizes(Context context, String url, ImageView imageView, int width, int height) { show(Glide.with(context), url, imageView, size(width, height)); }
    @Override public void loadFragmentUrlWithSizeOverride(Fragment fragment, String url, ImageView imageView, int width, int height) { show(Glide.with(fragment), url, imageView, size(width, height)); }
    @Override public void loadFragmentUrlWithSizes(Fragment fragment, String url, ImageView imageView, int width, int height) { show(Glide.with(fragment), url, imageView, size(width, height)); }
    // ImageSize supplies width and height; size goes first and holder's placeholder is merged on,
    // so both apply.
    @Override public void loadUrlSized(Context context, String url, ImageView imageView, int placeholderResource, ImageSize imageSize) { show(Glide.with(context), url, imageView, size(imageSize.getWidth(), imageSize.getHeight()).apply(holder(placeholderResource))); }
    @Override public void loadFragmentUrlSized(Fragment fragment, String url, ImageView imageView, int placeholderResource, ImageSize imageSize) { show(Glide.with(fragment), url, imageView, size(imageSize.getWidth(), imageSize.getHeight()).apply(holder(placeholderResource))); }
    // Transformation first, then placeholder merged on; the placeholder id comes before the
    // transformation in these parameters.
    @Override public void loadUrlTransformed(Context context, String url, ImageView imageView, int placeholderResource, BitmapTransformation bitmapTransformation) { show(Glide.with(context), url, imageView, transform(bitmapTransformation).apply(holder(placeholderResource))); }
    @Override public void loadFragmentUrlTransformed(Fragment fragment, String url, ImageView imageView, int placeholderResource, BitmapTransformation bitmapTransformation) { show(Glide.with(fragment), url, imageView, transform(bitmapTransformation).apply(holder(placeholderResource))); }
    @Override public void loadUrlWithTransform(Context context, String url, ImageView imageView, int placeholderResource, Transformation transformation) { show(Glide.with(context), url, imageView, transform(transformation).apply(holder(placeholderResource))); }
    @Override public void loadFragmentUrlWithTransform(Fragment fragment, String url, ImageView imageView, int placeholderResource, Transformation transformation) { show(Glide.with(fragment), url, imageView, transform(transformation).apply(holder(placeholderResource))); }
    @Override public void loadActivityUrlWithTransform(Activity activity, String url, ImageView imageView, int placeholderResource, Transformation transformation) { show(Glide.with(activity), url, imageView, transform(transformation).apply(holder(placeholderResource))); }
    // The caller's DiskCacheStrategy decides what Glide writes to and reads from disk; e.g.
    // DiskCacheStrategy.NONE skips the disk cache for this load.
    @Override public void loadUrlWithCacheStrategy(Context context, String url, DiskCacheStrategy diskCacheStrategy, ImageView imageView) { show(Glide.with(context), url, imageView, new RequestOptions().diskCacheStrategy(diskCacheStrategy)); }
    @Override public void loadActivityUrlWithCacheStrategy(Activity activity, String url, DiskCacheStrategy diskCacheStrategy, ImageView imageView) { show(Glide.with(activity), url, imageView, new RequestOptions().diskCacheStrategy(diskCacheStrategy)); }
    @Override public void loadFragmentUrlWithCacheStrategy(Fragment fragment, String url, DiskCacheStrategy diskCacheStrategy, ImageView imageView) { show(Glide.with(fragment), url, imageView, new RequestOptions().diskCacheStrategy(diskCacheStrategy)); }
    // sizeMultiplier scales the target size and must lie between 0 and 1; e.g. 0.5 on a 400 by 400
    // view loads a 200 by 200 image.
    @Override public void loadUrlWithScale(Context context, String url, float scale, ImageView imageView) { show(Glide.with(context), url, imageView, new RequestOptions().sizeMultiplier(scale)); }
    @Override public void loadActivityUrlWithScale(Activity activity, String url, float scale, ImageView imageView) { show(Glide.with(activity), url, imageView, new RequestOptions().sizeMultiplier(scale)); }
    @Override public void loadFragmentUrlWithScale(Fragment fragment, String url, float scale, ImageView imageView) { show(Glide.with(fragment), url, imageView, new RequestOptions().sizeMultiplier(scale)); }

    // Flag variants route to flags: crossFade picks the transition, animate picks empty options or
    // dontAnimate.
    @Override public void loadUrlWithFlagPair(Context context, String url, ImageView imageView, boolean withCrossFade, boolean withAnimate) { flags(Glide.with(context), url, imageView, withCrossFade, withAnimate); }
    @Override public void loadActivityUrlWithFlags(Activity activity, String url, ImageView imageView, boolean withCrossFade, boolean withAnimate) { flags(Glide.with(activity), url, imageView, withCrossFade, withAnimate); }
    @Override public void loadFragmentUrlWithFlags(Fragment fragment, String url, ImageView imageView, boolean withCrossFade, boolean withAnimate) { flags(Glide.with(fragment), url, imageView, withCrossFade, withAnimate); }
    // Thumbnail variants with empty options: the thumbnail address shows first, then the full url
    // replaces it.
    @Override public void loadUrlWithThumbnail(Context context, String url, String thumbnail, ImageView imageView) { thumbnail(Glide.with(context), url, thumbnail, new RequestOptions(), imageView); }
    @Override public void loadActivityUrlWithThumbnail(Activity activity, String url, String thumbnail, ImageView imageView) { thumbnail(Glide.with(activity), url, thumbnail, new RequestOptions(), imageView); }
    @Override public void loadFragmentUrlWithThumbnail(Fragment fragment, String url, String thumbnail, ImageView imageView) { thumbnail(Glide.with(fragment), url, thumbnail, new RequestOptions(), imageView); }
    // transitionDrawableRes only becomes placeholder and error image through holder; no transition
    // is built from it.
    @Override public void loadUrlWithThumbnailPlaceholder(Context context, String url, String thumbnail, int transitionDrawableRes, ImageView imageView) { thumbnail(Glide.with(context), url, thumbnail, holder(transitionDrawableRes), imageView); }
    @Override public void loadActivityUrlWithThumbnailPlaceholder(Activity activity, String url, String thumbnail, int transitionDrawableRes, ImageView imageView) { thumbnail(Glide.with(activity), url, thumbnail, holder(transitionDrawableRes), imageView); }
    @Override public void loadFragmentUrlWithThumbnailPlaceholder(Fragment fragment, String url, String thumbnail, int transitionDrawableRes, ImageView imageView) { thumbnail(Glide.with(fragment), url, thumbnail, holder(transitionDrawableRes), imageView); }
    // The caller's TransitionOptions alone decide how the image appears; no other options are
    // applied.
    @Override public void loadUrlWithTransition(Context context, String url, TransitionOptions transitionOptions, ImageView imageView) { Glide.with(context).load(url).transition(transitionOptions).into(imageView); }
    @Override public void loadActivityUrlWithTransition(Activity activity, String url, TransitionOptions transitionOptions, ImageView imageView) { Glide.with(activity).load(url).transition(transitionOptions).into(imageView); }
    @Override public void loadFragmentUrlWithTransition(Fragment fragment, String url, TransitionOptions transitionOptions, ImageView imageView) { Glide.with(fragment).load(url).transition(transitionOptions).into(imageView); }

    // Listener variants go through loader, so the listener hears onLoadingComplete or
    // onLoadingFailed once the load ends.
    @Override public void loadUrlWithListener(Context context, String url, ImageView imageView, IImageLoaderListener loaderListener) { loader(Glide.with(context), url, imageView, new RequestOptions(), loaderListener); }
    @Override public void loadFragmentUrlWithListener(Fragment fragment, String url, ImageView imageView, IImageLoaderListener loaderListener) { loader(Glide.with(fragment), url, imageView, new RequestOptions(), loaderListener); }
    // Same, with holder's placeholder showing while loading and after a failure.
    @Override public void loadUrlWithListenerAndPlaceholder(Context context, String url, ImageView imageView, int placeholderResource, IImageLoaderListener loaderListener) { loader(Glide.with(context), url, imageView, holder(placeholderResource), loaderListener); }
    @Override public void loadFragmentUrlWithListenerAndPlaceholder(Fragment fragment, String url, ImageView imageView, int placeholderResource, IImageLoaderListener loaderListener) { loader(Glide.with(fragment), url, imageView, holder(placeholderResource), loaderListener); }
    // width and height set the request size; the listener gets one call at the end, 100 or 0.
    @Override public void loadUrlWithGlideListener(Context context, String url, ImageView imageView, int width, int height, OnGlideImageViewListener imageViewListener) { glideListener(Glide.with(context), url, imageView, width, height, imageViewListener); }
    @Override public void loadActivityUrlWithGlideListener(Activity activity, String url, ImageView imageView, int width, int height, OnGlideImageViewListener imageViewListener) { glideListener(Glide.with(activity), url, imageView, width, height, imageViewListener); }
    @Override public void loadFragmentUrlWithGlideListener(Fragment fragment, String url, ImageView imageView, int width, int height, OnGlideImageViewListener imageViewListener) { glideListener(Glide.with(fragment), url, imageView, width, height, imageViewListener); }
    // Same as the Glide-listener variants, but the url is passed back with the one-shot 100 or 0
    // report.
    @Override public void loadUrlWithProgress(Context context, String url, ImageView imageView, int width, int height, OnProgressListener progressListener) { progress(Glide.with(context), url, imageView, width, height, progressListener); }
    @Override public void loadActivityUrlWithProgress(Activity activity, String url, ImageView imageView, int width, int height, OnProgressListener progressListener) { progress(Glide.with(activity), url, imageView, width, height, progressListener); }
    @Override public void loadFragmentUrlWithProgress(Fragment fragment, String url, ImageView imageView, int width, int height, OnProgressListener progressListener) { progress(Glide.with(fragment), url, imageView, width, height, progressListener); }

    // clear cancels any pending load into the view and releases the image Glide set, so the view
    // can be reused.
    @Override public void clearView(Context context, ImageView imageView) { Glide.with(context).clear(imageView); }
    @Override public void clearActivityView(Activity activity, ImageView imageView) { Glide.with(activity).clear(imageView); }
    @Override public void clearFragmentView(Fragment fragment, ImageView imageView) { Glide.with(fragment).clear(imageView); }
}
