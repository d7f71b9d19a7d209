package unnamed;

import android.app.NotificationManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.lvdou.HawkAdm;
import com.rensanix.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs one int-taking action on an object whose real type depends on type; the cast is only valid
 * if target matches the type chosen.
 */
public final class IntDispatchRunnable
        implements
        Runnable {

    public final int type;

    public final Object target;

    public final int value;

    /**
     * Argument order differs from field order: the second argument is the value and the third is
     * the type.
     */
    public IntDispatchRunnable(
            Object target,
            int value,
            int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Types 0 to 6 each cast target to a specific class; a mismatched pair throws
        // ClassCastException when run.
        switch (this.type) {
            case 0: {
                ((AudioRendererEventListener.EventDispatcher) this.target).audioSessionIdChanged(
                        this.value);
                return;
            }
            case 1: {
                CustomRecyclerView.checkLoadMore(
                        (CustomRecyclerView) this.target,
                        this.value);
                return;
            }
            case 2: {
                ((TorrentDownloadHolder) this.target).callback.progress(this.value);
                return;
            }
            case 3: {
                ((NotificationManager) this.target).cancel(
                        this.value);
                return;
            }
            case 4: {
                HawkAdm.runValueTask(
                        (HawkAdm) this.target,
                        this.value);
                return;
            }
            case 5: {
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(
                        this.value);
                return;
            }
            case 6: {
                ((SideSheetBehavior) this.target).setState(
                        this.value);
                return;
            }
        }
        // Any type outside 0 to 6 treats target as an Updater.
        Updater.setProgress(
                (Updater) this.target,
                this.value);
    }
}
