package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.cast.ScanTask;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.fragment.SettingFragment;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.util.List;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

import org.chromium.base.Callback;
import org.chromium.base.Promise;
import org.chromium.base.task.SequencedTaskRunnerImpl;
import org.json.JSONArray;

/**
 * Runnable carrying a target and one argument; kind selects which static helper receives them, in
 * that order.
 */
public final class ArgRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * Both objects must match the types cast for kind in run, or run throws ClassCastException.
     */
    public ArgRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.handleJsonArray((MainActivity) this.target, (JSONArray) this.argument);
                return;
            case 1:
                MediaCodecRenderer.a((MediaCodecRenderer) this.target, (FormatHolder) this.argument);
                return;
            case 2:
                MediaMetricsListener.d((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 3:
                MediaMetricsListener.c((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 4:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 5:
                MediaMetricsListener.b((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 6:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 7:
                // Here target is a Consumer and argument the listener, so the roles of the two
                // fields differ from most cases.
                MediaSourceEventListener.EventDispatcher.a((Consumer) this.target, (MediaSourceEventListener) this.argument);
                return;
            case 8:
                com.rensanix.quickjs.utils.Module.writeToFile((File) this.target, (byte[]) this.argument);
                return;
            case 9:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.target, (String[]) this.argument);
                return;
            case 10:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 11:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            case 12:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 13:
                // Reads the time from the target first and then pushes it into the timer passed as
                // argument.
                long time = ((ParseResultListener) this.target).getTime();
                ((DanmakuTimer) this.argument).update(time);
                return;
            case 14:
                PreloadMediaSource.f((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 15:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.target, (Context) this.argument);
                return;
            case 16:
                // The argument is passed on without a cast to a specific type.
                Promise.a((Callback) this.target, (Object) this.argument);
                return;
            case 17:
                RemovalListeners.a((RemovalListener) this.target, (RemovalNotification) this.argument);
                return;
            case 18:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 19:
                ScanTask.handleText((ScanTask) this.target, (String) this.argument);
                return;
            case 20:
                ScanTask.handleList((ScanTask) this.target, (List) this.argument);
                return;
            case 21:
                SequencedTaskRunnerImpl.a((SequencedTaskRunnerImpl) this.target, (Runnable) this.argument);
                return;
            case 22:
                SettingFragment.handleJsonArray((SettingFragment) this.target, (JSONArray) this.argument);
                return;
            case 23:
                SettingFragment.handleText((SettingFragment) this.target, (String) this.argument);
                return;
            case 24:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 25:
                SimpleBasePlayer.d((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            case 26:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 27:
                // Target is the Runnable and argument the executor, reversing the usual
                // target/argument roles.
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 28:
                Updater.handleActivity((Updater) this.target, (Activity) this.argument);
                return;
            // Any kind above 28 or below 0 lands here; both objects must then be futures.
            default:
                Util.b((SettableFuture) this.target, (ListenableFuture) this.argument);
                return;
        }
    }
}
