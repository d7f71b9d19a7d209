/*
 * Subclass of Glide's RequestOptions that re-declares builder methods to return
 * GlideRequestOptions, so chained calls keep the subtype; each override calls the superclass
 * method and casts its result. The casts hold because Glide's builder methods return either this
 * object or a clone, and Object.clone keeps the runtime class. Glide's mutation rules still apply:
 * after lock, a builder call throws IllegalStateException. If autoClone was used instead, each
 * call returns a changed copy and leaves this one as it was.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable{
    @CheckResult
    @Override
    public final RequestOptions clone() {
        // Glide's clone copies the option and transformation maps and returns an unlocked copy
        // with auto-clone off, so the copy can be changed even when this object is locked.
        return (GlideRequestOptions) super.clone();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public final GlideRequestOptions applyRequestOptions(@NonNull RequestOptions other) {
        // Merges onto this object only the values that other has set, overwriting ours; values
        // other leaves unset keep their current setting. It is the same call as apply below, under
        // a narrower parameter type.
        return (GlideRequestOptions) super.apply(other);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions apply(@NonNull BaseRequestOptions other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @NonNull
    @Override
    public final GlideRequestOptions autoClone() {
        // Locks the object and enables auto-clone; Glide throws if the object is already locked
        // without auto-clone.
        return (GlideRequestOptions) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions centerCrop() {
        // A required transform: if the decoded resource type has no matching transformation, the
        // load fails rather than skipping it.
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @Override
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        // Narrows the decoders that can serve the load to ones producing resourceClass.
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which of source and transformed data are written to and read from the disk
        // cache.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions dontTransform() {
        // Drops the transformations set so far and turns transforming off until another transform
        // call.
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality for encoding bitmaps, kept to 0 to 100 by its annotation.
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @CheckResult
    @Override
    public final GlideRequestOptions error(@Nullable Drawable drawable) {
        // The drawable and resource-id overloads replace each other: setting one clears the other,
        // so only the last call counts.
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions error(@DrawableRes int fallbackResId) {
        return (GlideRequestOptions) super.error(fallbackResId);
    }

    @CheckResult
    @Override
    public final GlideRequestOptions fallback(@DrawableRes int fallbackResId) {
        // The fallback is shown when the model is null; as with error and placeholder, the two
        // overloads clear each other.
        return (GlideRequestOptions) super.fallback(fallbackResId);
    }

    @CheckResult
    @Override
    public final GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        // Selects the frame, in microseconds, that is decoded from a video; its annotation keeps
        // it non-negative.
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    public final GlideRequestOptions lock() {
        // Unlike the other builder methods, it never copies, even with auto-clone on.
        return (GlideRequestOptions) super.lock();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // With true, a load not found in the memory or disk caches fails instead of fetching the
        // source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        // Optional variant: it is applied where the resource type supports it and silently skipped
        // elsewhere, unlike centerCrop.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @SuppressWarnings({"Downcast", "unchecked", "deprecation"})
    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> GlideRequestOptions optionalTransform(@NonNull Class<T> resourceType, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceType, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions override(int size) {
        // Uses size for both width and height; for example, 200 gives a 200 by 200 target.
        return (GlideRequestOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions override(int width, int height) {
        // Fixes the target size in pixels instead of taking it from the view.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @Override
    public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions placeholder(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.placeholder(placeholderId);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Stores value under option in this object's option map, replacing any earlier value for
        // the same option.
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions signature(@NonNull Key signature) {
        // Adds key to the cache keys, so loads with different signatures don't share cached
        // results.
        return (GlideRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Glide throws IllegalArgumentException for values below 0 or above 1; for example, 0.5
        // loads at half the target size.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @Override
    public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions timeout(@IntRange(from = 0) int timeout) {
        // Timeout in milliseconds for the HTTP fetch, not for the whole load.
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @SuppressWarnings({"Downcast", "unchecked", "deprecation"})
    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A required transformation, applied to Bitmap and also to BitmapDrawable and GIF
        // resources.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SuppressWarnings({"Downcast", "unchecked", "varargs"})
    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // More than one transformation is wrapped in a MultiTransformation applied in the given
        // order; exactly one is the same as the single-argument transform.
        return (GlideRequestOptions) super.transform(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> GlideRequestOptions transform(@NonNull Class<T> resourceType, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.transform(resourceType, transformation);
    }

    @CheckResult
    @Deprecated
    @SuppressWarnings({"Downcast", "unchecked", "deprecation", "varargs"})
    @NonNull
    @SafeVarargs
    @Override
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated; combines the given transformations into one, applied in order.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        // Lets animated resources such as GIFs decode their frames on Glide's animation executor.
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }
}
