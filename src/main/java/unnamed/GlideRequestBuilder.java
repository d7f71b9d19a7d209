/*
 * A typed Glide RequestBuilder. Every override except getDownloadOnlyRequest delegates to the
 * superclass and casts the result back to GlideRequestBuilder, so chained option, load, listener,
 * thumbnail and error calls keep this class at runtime. The declared return types stay
 * RequestBuilder or BaseRequestOptions, so callers see only those types. The cast is a runtime
 * check that throws ClassCastException if super hands back another class. getDownloadOnlyRequest
 * copies this builder into a File-typed builder through the two-argument constructor and applies
 * the download-only options.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequestBuilder<TranscodeType>
extends RequestBuilder
implements Cloneable {
    /**
     * Builds a new builder from a Glide instance, its RequestManager and the class that loaded
     * resources are transcoded to.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Derives a builder from an existing one under a new transcode class; getDownloadOnlyRequest
     * calls this with File.class.
     */
    public GlideRequestBuilder(@NonNull Class transcodeClass, @NonNull RequestBuilder requestBuilder) {
        super(transcodeClass, requestBuilder);
    }

    /**
     * Appends a listener to those already set, whereas listener replaces them all with the one
     * given.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder addListener(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder)super.addListener(requestListener);
    }

    /**
     * Merges the given options into this builder; the cast only checks the runtime class and
     * throws ClassCastException if super returned another type.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder apply(@NonNull BaseRequestOptions baseRequestOptions) {
        return (GlideRequestBuilder)super.apply(baseRequestOptions);
    }

    /**
     * After autoClone, later option calls work on a copy and leave this instance unchanged, so
     * callers have to keep the builder each call returns.
     */
    @Override
    @NonNull
    public final BaseRequestOptions autoClone() {
        return (GlideRequestBuilder)super.autoClone();
    }

    /**
     * The crop and fit transformations here have optional counterparts further down, which differ
     * only in how the superclass treats resource types it cannot transform.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder)super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder)super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder)super.circleCrop();
    }

    /**
     * Returns a copy; the cast needs the copy to share this builder's runtime class.
     */
    @Override
    @CheckResult
    public final RequestBuilder clone() {
        return (GlideRequestBuilder)super.clone();
    }

    /**
     * Sets the class the source is decoded into before it is transcoded to the builder's transcode
     * class.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (GlideRequestBuilder)super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestBuilder)super.disallowHardwareConfig();
    }

    /**
     * Chooses which data the superclass writes to and reads from the disk cache.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder)super.dontAnimate();
    }

    /**
     * Drops every transformation chosen earlier in the chain, including any crop or fit set before
     * this call.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder)super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder)super.downsample(downsampleStrategy);
    }

    /**
     * Sets the compression format used when decoded bitmaps are encoded.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder)super.encodeFormat(compressFormat);
    }

    /**
     * The 0 to 100 range is only annotated; this override passes quality on without checking it.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions encodeQuality(@IntRange(from=0L, to=100L) int quality) {
        return (GlideRequestBuilder)super.encodeQuality(quality);
    }

    /**
     * The error drawable is shown when the load fails, and the fallback drawable when the model is
     * null; the int overloads below take resource ids instead.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder)super.fitCenter();
    }

    /**
     * Chooses the preferred bitmap config for decoded images.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder)super.format(decodeFormat);
    }

    /**
     * The frame time is in microseconds and is annotated as at least 0; for example, 1000000 asks
     * for the frame one second in.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions frame(@IntRange(from=0L) long frameTimeMicros) {
        return (GlideRequestBuilder)super.frame(frameTimeMicros);
    }

    /**
     * The result loads into File rather than this builder's transcode type. The cast still holds
     * because the two-argument constructor creates a GlideRequestBuilder.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder getDownloadOnlyRequest() {
        return (GlideRequestBuilder)new GlideRequestBuilder(File.class, (RequestBuilder)this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces any listeners set before, unlike addListener.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder listener(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder)super.listener(requestListener);
    }

    /**
     * The general model overload; the typed load overloads further down each forward to the super
     * overload for their own model type.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Object model) {
        return (GlideRequestBuilder)super.load(model);
    }

    /**
     * Once the builder is locked, the superclass rejects further option changes on this instance;
     * clone gives a changeable copy.
     */
    @Override
    @NonNull
    public final BaseRequestOptions lock() {
        return (GlideRequestBuilder)super.lock();
    }

    /**
     * When true, a cache miss fails the load instead of fetching from the source.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestBuilder)super.onlyRetrieveFromCache(flag);
    }

    /**
     * Optional variants of the crop and fit calls above, with the same delegation and cast.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCircleCrop() {
        return (GlideRequestBuilder)super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder)super.optionalTransform(transformation);
    }

    /**
     * Uses size for both width and height, so override(200) asks for the same target as
     * override(200, 200).
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int size) {
        return (GlideRequestBuilder)super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder)super.override(width, height);
    }

    /**
     * The placeholder is shown while the load is in progress, given as a drawable here or as a
     * resource id in the int overload.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestBuilder)super.priority(priority);
    }

    /**
     * The value must be of the type the option expects; it is stored in the options under that
     * option.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (GlideRequestBuilder)super.set(option, value);
    }

    /**
     * The key is part of the cache key, so changing it makes earlier cached results miss.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions signature(@NonNull Key key) {
        return (GlideRequestBuilder)super.signature(key);
    }

    /**
     * The multiplier scales the target size and is annotated 0 to 1; for example, 0.5 on a 400 by
     * 400 target loads at 200 by 200.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions sizeMultiplier(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
        return (GlideRequestBuilder)super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * When true, results bypass the memory cache.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder)super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder)super.theme(theme);
    }

    /**
     * The thumbnail overloads take one request, several, a list, or a size multiplier; each
     * forwards to the matching super overload.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable RequestBuilder requestBuilder) {
        return (GlideRequestBuilder)super.thumbnail(requestBuilder);
    }

    /**
     * The timeout is in milliseconds, annotated as at least 0, and passed on unchecked.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions timeout(@IntRange(from=0L) int timeoutMs) {
        return (GlideRequestBuilder)super.timeout(timeoutMs);
    }

    /**
     * The transform overloads apply one transformation, an array of them, or one bound to a
     * resource class.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder)super.transform(transformation);
    }

    @Override
    @NonNull
    @Deprecated
    @CheckResult
    public final BaseRequestOptions transforms(@NonNull Transformation[] transformationArray) {
        return (GlideRequestBuilder)super.transforms(transformationArray);
    }

    /**
     * Sets the animation used when the resource is shown.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return (GlideRequestBuilder)super.transition(transitionOptions);
    }

    /**
     * This flag and the unlimited source generators flag choose which executor pool the superclass
     * runs the load on.
     */
    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestBuilder)super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestBuilder)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestBuilder)super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestBuilder)super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return (GlideRequestBuilder)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestBuilder)super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @SafeVarargs
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable RequestBuilder... requestBuilderArray) {
        return (GlideRequestBuilder)super.thumbnail(requestBuilderArray);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Transformation[] transformationArray) {
        return (GlideRequestBuilder)super.transform(transformationArray);
    }

    /**
     * The given request runs only if this one fails.
     */
    @Override
    @NonNull
    public final RequestBuilder error(@Nullable RequestBuilder requestBuilder) {
        return (GlideRequestBuilder)super.error(requestBuilder);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder)super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder thumbnail(@Nullable List list) {
        return (GlideRequestBuilder)super.thumbnail(list);
    }

    @Override
    @NonNull
    @CheckResult
    public final BaseRequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return (GlideRequestBuilder)super.transform(resourceClass, transformation);
    }

    /**
     * Starts an error load of the given model if this request fails.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder error(Object model) {
        return (GlideRequestBuilder)super.error(model);
    }

    @Override
    @NonNull
    @Deprecated
    @CheckResult
    public final RequestBuilder thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder)super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable String string) {
        return (GlideRequestBuilder)super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Uri uri) {
        return (GlideRequestBuilder)super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable File file) {
        return (GlideRequestBuilder)super.load(file);
    }

    /**
     * The Integer is a resource id, annotated as either a drawable or a raw resource.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public final RequestBuilder load(@Nullable URL uRL) {
        return (GlideRequestBuilder)super.load(uRL);
    }

    /**
     * The byte array is itself the model.
     */
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable byte[] byArray) {
        return (GlideRequestBuilder)super.load(byArray);
    }
}
