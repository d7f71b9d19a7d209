/*
 * Packs a type code and three untyped slots into one Runnable whose run method casts the slots and
 * performs the task for that code. The tasks include downloading a file over HTTP and reporting on
 * the main handler, forwarding media3 audio, video and DRM events, calling activity and scan
 * helpers, completing futures, loading a category result with a time limit, and loading the app
 * config. Config loading chains these objects: type 22 fetches and parses the config, then posts a
 * type 23 object to apply it or a type 24 object to retry from stored JSON. The three constructors
 * differ only in argument order, so callers must put the object each case expects into the
 * matching slot.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.rensanix.android.tv.R;
import com.android.cast.dlna.dmc.control.CastSubscriptionCallback;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.api.Decoder;
import com.rensanix.android.tv.cast.ScanTask;
import com.rensanix.android.tv.exception.ExtractException;
import com.rensanix.android.tv.ui.activity.CollectActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.custom.CustomWebView;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Path;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.chromium.base.Callback;
import org.chromium.base.supplier.ObservableSupplierImpl;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.support.lastchange.EventedValue;

public final class ThreeArgRunnable implements Runnable {
    /**
     * Selects the branch in run. Codes 0 to 23 have their own cases, and any other value,
     * including the 24 that type 22 posts, runs the default retry.
     */
    public final int type;
    /**
     * The slots are untyped: each case casts them, and a mismatched object throws
     * ClassCastException only when run is called.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeArgRunnable(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Unlike the first constructor, this order takes the second and third slots before the string
     * for first.
     */
    public ThreeArgRunnable(Object second, Object third, String first, int type) {
        this.type = type;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Argument order here is second slot, string for first, third slot, then type.
     */
    public ThreeArgRunnable(Object second, String first, Object third, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final void run() {
        Handler handler;
        switch (this.type) {
            case 0:
                String url = (String) this.first;
                File file = (File) this.second;
                DownloadCallback downloadCallback = (DownloadCallback) this.third;
                // The download runs on the calling thread, but both outcomes are posted to
                // ThreadUtils.mainHandler, so downloadCallback is invoked on that handler's
                // thread.
                handler = ThreadUtils.mainHandler;
                try {
                    // A new client is built for each run, with 30-second connect, read and write
                    // timeouts, and execute blocks until the response arrives or an exception is
                    // thrown.
                    Response response = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build().newCall(new Request.Builder().url(url).build()).execute();
                    // A non-2xx status closes the response and throws with the status code, which
                    // the catch turns into the failure post.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new Exception("下载失败，HTTP状态码: " + response.code());
                    }
                    // The whole body is read into memory before writing, and the file that
                    // Path.write returns is the one passed to the callback.
                    File saved = Path.write(file, response.body().bytes());
                    handler.post(new BackgroundTaskRunnable(downloadCallback, saved, 2));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Success posts code 2 with the file and failure posts code 3 with the
                    // exception.
                    handler.post(new BackgroundTaskRunnable(downloadCallback, e, 3));
                    return;
                }
            case 1:
                ((AudioRendererEventListener.EventDispatcher) this.first).inputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 2:
                // Flushes and releases the track, then tells the listeners on the handler's thread
                // if it still runs. The release executor's bookkeeping is private to media3 and is
                // left out.
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler audioTrackThreadHandler = (Handler) this.second;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Being in finally, the notice is posted even when flush or release throws. It
                    // is skipped only when the handler's thread has ended.
                    if (audioTrackThreadHandler.getLooper().getThread().isAlive()) {
                        audioTrackThreadHandler.post(new SwitchRunnable(this.third, 5));
                    }
                }
                return;
            // Types 3 and 4 update the preload manager's private source map and preload state,
            // which no public call reaches, so they do nothing.
            case 3:
                return;
            case 4:
                return;
            case 5:
                ((CastSubscriptionCallback) this.first).onReceived((GENASubscription) this.second, (EventedValue) this.third);
                return;
            case 6:
                // The slots are passed in a different order: activity from second, site from
                // third, string from first.
                CollectActivity.findType((CollectActivity) this.second, (Site) this.third, (String) this.first);
                return;
            case 7:
                CustomWebView.onStreamFound((CustomWebView) this.second, (Map) this.third, (String) this.first);
                return;
            case 8:
                DrmSessionEventListener.EventDispatcher errorDispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                ((DrmSessionEventListener) this.second).onDrmSessionManagerError(errorDispatcher.windowIndex, errorDispatcher.mediaPeriodId, (Exception) this.third);
                return;
            case 9:
                DrmSessionEventListener.EventDispatcher keysDispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                DrmSessionEventListener keysListener = (DrmSessionEventListener) this.second;
                // Both overloads are called, the one without key request info first.
                keysListener.onDrmKeysLoaded(keysDispatcher.windowIndex, keysDispatcher.mediaPeriodId);
                keysListener.onDrmKeysLoaded(keysDispatcher.windowIndex, keysDispatcher.mediaPeriodId, (KeyRequestInfo) this.third);
                return;
            case 10:
                MainActivity.n((MainActivity) this.first, (VideoView) this.second, (ImageView) this.third);
                return;
            case 11:
                // The observer hears the value only if it is still the supplier's value. Whether
                // the observer is still registered sits in a protected list and is not checked.
                if (((ObservableSupplierImpl) this.first).get() == this.second) {
                    ((Callback) this.third).onResult(this.second);
                }
                return;
            // Types 12 and 13 hand a query to the query callback that Room keeps private, so they
            // do nothing.
            case 12:
                return;
            case 13:
                return;
            case 14:
                // The probe receives the latch from the third slot alongside the string, with the
                // task from second.
                ScanTask.probe((ScanTask) this.second, (CountDownLatch) this.third, (String) this.first);
                return;
            case 15:
                // Applying ad playback states works on the source's private periods, so this does
                // nothing.
                return;
            case 16:
                MutableLiveData mutableLiveData = (MutableLiveData) this.second;
                Callable<CategoryResult> callable = (Callable) this.third;
                SiteSource siteSource = (SiteSource) this.first;
                // getClass throws NullPointerException on a null source before any work starts.
                siteSource.getClass();
                try {
                    // Thread.interrupted also clears the flag. If the thread was already
                    // interrupted, nothing is posted.
                    if (!Thread.interrupted()) {
                        // Waits up to 30000 ms (30 s). On a timeout the TimeoutException has no
                        // ExtractException cause, so a default CategoryResult is posted.
                        mutableLiveData.postValue((CategoryResult) siteSource.executor.submit(callable).get(30000L, TimeUnit.MILLISECONDS));
                    }
                    return;
                } catch (Throwable th) {
                    // Interruption ends the task without posting any value.
                    if (th instanceof InterruptedException || Thread.interrupted()) {
                        return;
                    }
                    // get wraps the callable's failure in an ExecutionException. An
                    // ExtractException cause posts its message, and any other failure posts an
                    // empty result.
                    if (th.getCause() instanceof ExtractException) {
                        mutableLiveData.postValue(CategoryResult.ofMessage(th.getCause().getMessage()));
                    } else {
                        mutableLiveData.postValue(new CategoryResult());
                    }
                    th.printStackTrace();
                    return;
                }
            case 17:
                // The output future takes the transformed result of the input future.
                ((SettableFuture) this.second).setFuture(Util.transformFutureAsync((ListenableFuture) this.first, (AsyncFunction) this.third));
                return;
            case 18:
                // Runs the task and completes the future with the given value, or with the failure.
                SettableFuture completion = (SettableFuture) this.first;
                try {
                    // A future cancelled before this runs skips the task entirely.
                    if (completion.isCancelled()) {
                        return;
                    }
                    ((Runnable) this.second).run();
                    // The value from the third slot is set only if the task returns normally. A
                    // throw goes to setException instead.
                    completion.set(this.third);
                } catch (Throwable e) {
                    completion.setException(e);
                }
                return;
            case 19:
                // Slot order is activity from second, parser from third, string from first.
                VideoActivity.onDanmakuLoaded((VideoActivity) this.second, (DanmakuSourceParser) this.third, (String) this.first);
                return;
            case 20:
                // Same slot order as the danmaku case, with a site in the third slot.
                VideoActivity.searchSite((VideoActivity) this.second, (Site) this.third, (String) this.first);
                return;
            case 21:
                ((VideoRendererEventListener.EventDispatcher) this.first).inputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 22:
                String configUrl = (String) this.first;
                com.rensanix.android.tv.impl.Callback callback = (com.rensanix.android.tv.impl.Callback) this.third;
                AppConfig appConfig = (AppConfig) this.second;
                appConfig.getClass();
                try {
                    // Both throws below land in the catch, so empty text and JSON that is not an
                    // object take the same fallback as a failed fetch.
                    String json = Decoder.getJson(configUrl);
                    if (json != null && !json.isEmpty()) {
                        JsonElement parsed = Json.parse(json);
                        if (parsed != null && parsed.isJsonObject()) {
                            // On success the parsed element goes to a new type 23 object, with the
                            // config in first, the element in second and the callback in third.
                            App.post(new ThreeArgRunnable(23, appConfig, parsed, callback));
                            return;
                        }
                        throw new Exception("解析的JSON不是有效的对象格式");
                    }
                    throw new Exception("解密后的JSON数据为空");
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Without a config URL the callback gets the case 6 CallbackTask;
                    // otherwise the default case retries from stored JSON.
                    if (TextUtils.isEmpty(appConfig.config.getUrl())) {
                        App.post(new CallbackTask(6, callback));
                        return;
                    } else {
                        // Type 24 matches no case, so the default branch runs with the config in
                        // first, the callback in second and the exception in third.
                        App.post(new ThreeArgRunnable(24, appConfig, callback, e));
                        return;
                    }
                }
            case 23:
                AppConfig configToParse = (AppConfig) this.first;
                configToParse.getClass();
                // Type 22 checked isJsonObject before posting this, so getAsJsonObject receives an
                // object.
                configToParse.parseConfig(((JsonElement) this.second).getAsJsonObject(), (com.rensanix.android.tv.impl.Callback) this.third);
                return;
            default:
                AppConfig configToRetry = (AppConfig) this.first;
                // Stored JSON is parsed from text on each retry. Only empty text skips to the
                // error path.
                if (!TextUtils.isEmpty(configToRetry.config.getJson())) {
                    configToRetry.parseConfig(Json.parse(configToRetry.config.getJson()).getAsJsonObject(), (com.rensanix.android.tv.impl.Callback) this.second);
                    return;
                } else {
                    ((com.rensanix.android.tv.impl.Callback) this.second).error(DialogToastHelper.errorMessage(R.string.error_config_get, (Throwable) this.third));
                    return;
                }
        }
    }
}
