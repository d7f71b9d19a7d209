package unnamed;

import android.app.NotificationManager;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.manager.DownloadManager;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;

import java.util.concurrent.CopyOnWriteArraySet;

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
        // the task runs. Kinds 0, 3 and 5 call into library classes; the rest call app classes.
        // Kind 6 and any value outside 0–5 fall to MainActivity.invokeAttemptAutoLogin.
        switch(this.kind) {
            case 0:
            DeviceProfileWriter.a((DeviceProfileWriter)(this.target), this.arg, this.value);
            break;
            case 1:
            DownloadManager.cancelNotificationSafely((NotificationManager)(this.target), this.arg, (String)(this.value));
            break;
            case 2:
            DownloadManagerActivity.reportClearDone((DownloadManagerActivity)(this.target), (int[])(this.value), this.arg);
            break;
            case 3:
            DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher)(this.target), (DrmSessionEventListener)(this.value), this.arg);
            break;
            case 4:
            EpisodeDownloadDialog.reportDownloadProgress((EpisodeDownloadDialog)(this.target), (String)(this.value), this.arg);
            break;
            case 5:
            ListenerSet.a((CopyOnWriteArraySet)(this.target), this.arg, (ListenerSet.Event)(this.value));
            break;
            default:
            MainActivity.invokeAttemptAutoLogin((MainActivity)(this.target), (AdmUtils)(this.value), this.arg);
        }

    }
}
