package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.ui.DefaultTimeBar;
import androidx.room.InvalidationTracker;

import com.android.cast.dlna.core.http.JettyHttpServer;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.download.AriaDownloader;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.LiveActivity;
import com.rensanix.android.tv.ui.base.BaseActivity;
import com.rensanix.android.tv.ui.custom.CustomSeekView;
import com.rensanix.android.tv.ui.dialog.CastDialog;
import com.rensanix.android.tv.ui.dialog.ControlDialog;
import com.rensanix.android.tv.ui.dialog.LiveDialog;
import com.github.catvod.utils.Prefers;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.net.cronet.okhttptransport.CronetInterceptor;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import org.chromium.net.AndroidTelephonyManagerBridge;

/**
 * One Runnable type for many tasks; switchId picks the action, and target must match the type that
 * case casts to, or a ClassCastException is thrown.
 */
public final class SwitchRunnable implements Runnable {
    public final int switchId;
    public final Object target;

    public SwitchRunnable(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (switchId) {
            case 0:
                LiveHolder liveHolder = (LiveHolder) target;
                // getClass() here serves only as a null check on the holder's live field, throwing
                // if it is null.
                liveHolder.live.getClass();
                UiManager uiManager = UiManager.Holder.INSTANCE;
                uiManager.setUrl(Message2.getTertiarySite().getUrl());
                PlaybackController playback = PlaybackController.Holder.INSTANCE;
                // The cache is cleared before the new URL is set.
                playback.cached = null;
                String playbackUrl = Message2.getSecondarySite().getUrl();
                playback.setUrl(playbackUrl);
                // A background load starts only when the current item list is empty.
                if (playback.getCurrent().getItems().isEmpty()) {
                    Callback callback = new Callback();
                    App.execute(new BackgroundTaskRunnable(playback, callback, 27));
                }
                AppConfig appConfig = AppConfig.AppConfigHolder.INSTANCE;
                // init must run before load.
                appConfig.init();
                appConfig.load(new ActionHandler(1), false);
                return;
            case 1:
                ActivityCompat.a((Activity) target);
                return;
            case 2:
                AdsMediaSource.d((AdsMediaSource) target);
                return;
            case 3:
                AndroidTelephonyManagerBridge.a((AndroidTelephonyManagerBridge) target);
                return;
            case 4:
                AriaDownloader.downloadFile((AriaDownloader) target);
                return;
            case 5:
                AudioTrackAudioOutput.b((ListenerSet) target);
                return;
            case 6:
                CarouselLayoutManager.a((CarouselLayoutManager) target);
                return;
            case 7:
                CastDialog.onError((IOException) target);
                return;
            case 8:
                CastDialog.refresh((CastDialog) target);
                return;
            case 9:
                // Refreshes the stored date and pushes the formatted time to the listener activity
                // and every non-null view.
                DateTimeUpdaterTask task = (DateTimeUpdaterTask) target;
                DateTimeUpdater owner = task.owner;
                Date date = owner.date;
                try {
                    date.setTime(System.currentTimeMillis());
                    BaseActivity activity = owner.activity;
                    // The activity is assumed to implement TimeListener; a failed cast is
                    // swallowed by the catch below.
                    if (activity != null) {
                        ((DateTimeUpdater.TimeListener) activity).onTimeChanged();
                    }
                    // Null views are skipped, so the views list may hold null entries.
                    for (TextView view : owner.views) {
                        if (view != null) {
                            view.setText(owner.format.format(date));
                        }
                    }
                } catch (Exception e) {
                }
                return;
            case 10:
                ClosingFuture.a((AutoCloseable) target);
                return;
            case 11:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 12:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 13:
                ControlDialog.update((ControlDialog) target);
                return;
            case 14:
                CronetInterceptor.a((CronetInterceptor) target);
                return;
            case 15:
                CustomSeekView.updateProgress((CustomSeekView) target);
                return;
            case 16:
                EditTextHelper.moveCursorToEnd((EditText) target);
                return;
            case 17:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) target);
                return;
            case 18:
                DefaultAudioSink.b((DefaultAudioSink) target);
                return;
            case 19:
                DefaultPreloadManager.m((DefaultPreloadManager) target);
                return;
            case 20:
                DefaultTimeBar.b((DefaultTimeBar) target);
                return;
            case 21:
                DownloadManagerActivity.refreshList((DownloadManagerActivity) target);
                return;
            case 22:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            case 23:
                Futures.b((ScheduledFuture) target);
                return;
            case 24:
                History.saveAll((List) target);
                return;
            case 25:
                ((HlsSampleStreamWrapper.Callback) target).onPrepared();
                return;
            case 26:
                InvalidationTracker.a((InvalidationTracker) target);
                return;
            case 27:
                JettyHttpServer.a((JettyHttpServer) target);
                return;
            case 28:
                PlaybackController playback3 = (PlaybackController) target;
                // A null check only; the controller itself is not used further.
                playback3.getClass();
                // The boot_live flag is cleared before the live screen opens.
                Prefers.put("boot_live", false);
                LiveActivity.start(App.get());
                return;
            // Any id not listed, including negatives, falls through to LiveDialog.
            default:
                LiveDialog.update((LiveDialog) target);
        }
    }
}
