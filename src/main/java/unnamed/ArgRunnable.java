package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.TransactionExecutor;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.cast.ScanTask;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.fragment.SettingFragment;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.util.List;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

import org.chromium.base.Callback;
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
    public ArgRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.handleJsonArray((MainActivity) this.target, (JSONArray) this.argument);
                return;
            case 1:
                // Reading a sample into the codec's input buffer uses the renderer's private buffer,
                // so this does nothing.
                return;
            // Kinds 2 to 6 report a metrics event to the listener's playback session, which media3
            // keeps private, so they do nothing.
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                // Here target is a Consumer and argument the listener, so the roles of the two
                // fields differ from most cases.
                ((Consumer) this.target).accept((MediaSourceEventListener) this.argument);
                return;
            case 8:
                com.rensanix.quickjs.utils.Module.writeToFile((File) this.target, (byte[]) this.argument);
                return;
            case 9:
                ((MultiInstanceInvalidationClient) this.target).getInvalidationTracker().notifyObserversByTableNames((String[]) this.argument);
                return;
            case 10:
                // The observer's first network check is private, so this does nothing.
                return;
            case 11:
                // Releasing the helper's DRM session manager is private, so this does nothing.
                return;
            case 12:
                // Showing an image output works on the view's private image views, so this does
                // nothing.
                return;
            case 13:
                // Reads the time from the target first and then pushes it into the timer passed as
                // argument.
                long time = ((Players) this.target).getTime();
                ((DanmakuTimer) this.argument).update(time);
                return;
            case 14:
                // Reporting the prepared source to its preload control is private, so this does
                // nothing.
                return;
            case 15:
                ((ProfileInstallerInitializer) this.target).create((Context) this.argument);
                return;
            case 16:
                // The argument is passed on without a cast to a specific type.
                ((Callback) this.target).onResult(this.argument);
                return;
            case 17:
                ((RemovalListener) this.target).onRemoval((RemovalNotification) this.argument);
                return;
            case 18:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 19:
                ScanTask.handleText((ScanTask) this.target, (String) this.argument);
                return;
            case 20:
                ScanTask.handleList((ScanTask) this.target, (List) this.argument);
                return;
            case 21:
                ((SequencedTaskRunnerImpl) this.target).execute((Runnable) this.argument);
                return;
            case 22:
                SettingFragment.handleJsonArray((SettingFragment) this.target, (JSONArray) this.argument);
                return;
            case 23:
                SettingFragment.handleText((SettingFragment) this.target, (String) this.argument);
                return;
            case 24:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target).getCallback().accept((WindowLayoutInfo) this.argument);
                return;
            case 25:
                // Finishing a pending operation updates the player's private state, so this does
                // nothing.
                return;
            case 26:
                // Taking a new surface texture sets the view's private surface, so this does
                // nothing.
                return;
            case 27:
                // Target is the Runnable and argument the executor, reversing the usual
                // target/argument roles.
                try {
                    ((Runnable) this.target).run();
                } finally {
                    ((TransactionExecutor) this.argument).scheduleNext();
                }
                return;
            case 28:
                Updater.install((Updater) this.target, (Activity) this.argument);
                return;
            // Any kind above 28 or below 0 lands here; both objects must then be futures.
            default:
                // A cancelled output future cancels the input future.
                if (((SettableFuture) this.target).isCancelled()) {
                    ((ListenableFuture) this.argument).cancel(false);
                }
                return;
        }
    }
}
