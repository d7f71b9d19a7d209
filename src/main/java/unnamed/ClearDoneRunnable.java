package unnamed;

import android.app.NotificationManager;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.manager.DownloadManager;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;

public final class ClearDoneRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object value;

    /**
     * The two constructors differ only in where the int and the Object go in the argument list.
     * Both fill the same fields.
     */
    public ClearDoneRunnable(Object target, int arg, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.value = value;
    }

    public ClearDoneRunnable(Object target, Object value, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // kind decides how target and value are cast. A mismatch throws ClassCastException when
        // the task runs. Kinds 0, 3 and 5 belong to library classes; the rest call app classes.
        // Kind 6 and any value outside 0–5 fall to MainActivity.attemptAutoLogin.
        switch(this.kind) {
            case 0:
            // The writer reports to a diagnostics callback it keeps private, so this does nothing.
            break;
            case 1:
            DownloadManager.cancelNotificationSafely((NotificationManager)(this.target), this.arg, (String)(this.value));
            break;
            case 2:
            DownloadManagerActivity.reportClearDone((DownloadManagerActivity)(this.target), (int[])(this.value), this.arg);
            break;
            case 3:
            DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher)(this.target);
            ((DrmSessionEventListener)(this.value)).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, this.arg);
            break;
            case 4:
            EpisodeDownloadDialog.reportDownloadProgress((EpisodeDownloadDialog)(this.target), (String)(this.value), this.arg);
            break;
            case 5:
            // The snapshot holds ListenerSet's private listener holders, so this does nothing.
            break;
            default:
            MainActivity.attemptAutoLogin((MainActivity)(this.target), (AdmUtils)(this.value), this.arg);
        }

    }
}
