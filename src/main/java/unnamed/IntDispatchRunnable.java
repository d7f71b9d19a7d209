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
 * if obj matches the type chosen.
 */
public final class IntDispatchRunnable
        implements
        Runnable {

    public final int type;

    public final Object obj$;

    public final int value$;

    /**
     * Argument order differs from field order: the second argument is the value and the third is
     * the type.
     */
    public IntDispatchRunnable(
            Object object,
            int n,
            int n2) {
        this.type = n2;
        this.obj$ = object;
        this.value$ = n;
    }

    @Override
    public void run() {
        // Types 0 to 6 each cast obj to a specific class; a mismatched pair throws
        // ClassCastException when run.
        switch (this.type) {
            case 0: {
                ((AudioRendererEventListener.EventDispatcher) this.obj$).audioSessionIdChanged(
                        this.value$);
                return;
            }
            case 1: {
                CustomRecyclerView.checkLoadMore(
                        (CustomRecyclerView) this.obj$,
                        this.value$);
                return;
            }
            case 2: {
                ((TorrentDownloadHolder) this.obj$).callback.progress(this.value$);
                return;
            }
            case 3: {
                ((NotificationManager) this.obj$).cancel(
                        this.value$);
                return;
            }
            case 4: {
                HawkAdm.runValueTask(
                        (HawkAdm) this.obj$,
                        this.value$);
                return;
            }
            case 5: {
                ((ResourcesCompat.FontCallback) this.obj$).onFontRetrievalFailed(
                        this.value$);
                return;
            }
            case 6: {
                ((SideSheetBehavior) this.obj$).setState(
                        this.value$);
                return;
            }
        }
        // Any type outside 0 to 6 treats obj as an Updater.
        Updater.setProgress(
                (Updater) this.obj$,
                this.value$);
    }
}
