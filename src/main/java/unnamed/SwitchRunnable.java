package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioOutput;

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

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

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
                WallConfig wallConfig = WallConfig.Holder.INSTANCE;
                wallConfig.setUrl(Config.wall().getUrl());
                LiveConfig liveConfig = LiveConfig.Holder.INSTANCE;
                // The cache is cleared before the new URL is set.
                liveConfig.cached = null;
                liveConfig.setUrl(Config.live().getUrl());
                // A background load starts only when the current source has no groups yet.
                if (liveConfig.getCurrent().getGroups().isEmpty()) {
                    Callback callback = new Callback() {};
                    App.execute(new BackgroundTaskRunnable(liveConfig, callback, 27));
                }
                AppConfig appConfig = AppConfig.Holder.INSTANCE;
                // init must run before load.
                appConfig.init();
                appConfig.load(new ActionHandler(1), false);
                return;
            case 1:
                ActivityCompat.recreate((Activity) target);
                return;
            case 2:
                // The ads source's step runs on an ads loader that media3 keeps private, so this does
                // nothing.
                return;
            case 3:
                ((AndroidTelephonyManagerBridge) target).listenTelephonyServiceState();
                return;
            case 4:
                AriaDownloader.downloadFile((AriaDownloader) target);
                return;
            case 5:
                // Tells the audio output's listeners that its track is released, on their thread
                // only.
                ListenerSet listeners = (ListenerSet) target;
                if (listeners.isRunningOnCorrectThread()) {
                    listeners.sendEvent(listener -> ((AudioOutput.Listener) listener).onReleased());
                }
                return;
            case 6:
                // Setting the alignment again drops the carousel's keylines and asks for a new
                // layout.
                CarouselLayoutManager carousel = (CarouselLayoutManager) target;
                carousel.setCarouselAlignment(carousel.getCarouselAlignment());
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
                // Closes quietly: a failure to close is only logged.
                try {
                    ((AutoCloseable) target).close();
                } catch (Exception e) {
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    Logger.getLogger(ClosingFuture.class.getName()).log(Level.WARNING, "thrown by close()", e);
                }
                return;
            case 11:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 12:
                // The dialog's fallback back press is Dialog's own, a superclass call that no
                // outside caller reaches, so this does nothing.
                return;
            case 13:
                ControlDialog.update((ControlDialog) target);
                return;
            case 14:
                // Cancelling the requests of cancelled calls works on the interceptor's private call
                // map, so this does nothing.
                return;
            case 15:
                CustomSeekView.updateProgress((CustomSeekView) target);
                return;
            case 16:
                EditTextHelper.moveCursorToEnd((EditText) target);
                return;
            case 17:
                ((DefaultAnalyticsCollector) target).release();
                return;
            case 18:
                // The capabilities change goes to a sink listener that media3 keeps private, so this
                // does nothing.
                return;
            case 19:
                // Releasing the preload utilities works on private members, so this does nothing.
                return;
            case 20:
                // Stopping the scrub is private to the time bar, so this does nothing.
                return;
            case 21:
                DownloadManagerActivity.refreshList((DownloadManagerActivity) target);
                return;
            case 22:
                // The report decision reads the reporter's private counters, so this does nothing.
                return;
            case 23:
                ((ScheduledFuture) target).cancel(false);
                return;
            case 24:
                History.saveAll((List) target);
                return;
            case 25:
                // The HLS sample stream wrapper's callback type is package-private in media3, so
                // this does nothing.
                return;
            case 26:
                // The auto-close callback resets the tracker's private state, so this does
                // nothing.
                return;
            case 27:
                ((JettyHttpServer) target).serve();
                return;
            case 28:
                LiveConfig live = (LiveConfig) target;
                // A null check only; the live config itself is not used further.
                live.getClass();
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
