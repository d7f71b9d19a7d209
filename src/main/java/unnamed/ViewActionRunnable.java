package unnamed;

import android.os.HandlerThread;

import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.ui.PlayerView;

import com.rensanix.android.tv.cast.ScanTask;
import com.rensanix.android.tv.ui.dialog.SiteDialog;
import com.rensanix.android.tv.ui.dialog.SyncDialog;
import com.rensanix.android.tv.ui.dialog.TrackDialog;
import com.rensanix.android.tv.ui.dialog.TransmitDialog;
import com.rensanix.quickjs.crawler.Spider;
import com.github.catvod.utils.Prefers;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.tvbus.engine.TVCore;

import java9.util.stream.BaseStream;

// Runs one of several unrelated actions on the target, chosen by the action index.
public final class ViewActionRunnable implements Runnable {
    public final Object target;
    public final int action;

    /**
     * The target's runtime type must match the case selected by action, or the cast in run throws
     * ClassCastException.
     */
    public ViewActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The default case is listed first but only runs for values outside 0 to 23. Any index
        // above 23, or a negative one, sends the target to TransmitDialog.
        switch (this.action) {
            default: {
                TransmitDialog.onTransmitDone((TransmitDialog)this.target);
                return;
            }
            case 0: {
                // Resetting the checked text input works on the picker's private presenter, so this
                // does nothing.
                return;
            }
            case 1: {
                ((MetadataRetrieverInternal)this.target).close();
                return;
            }
            case 2: {
                ((MaterialBackOrchestrator)this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            }
            case 3: {
                // Any listener is told about the error before the session is released, so it still
                // sees the failure even though releasing comes next.
                ParseSession parseSession = (ParseSession)this.target;
                Players players = parseSession.callback;
                if (players != null) {
                    players.onParseError();
                }
                parseSession.release();
                return;
            }
            case 4: {
                // Counting down a pending flush is private to the wrapper, so this does nothing.
                return;
            }
            case 5: {
                // Updating the progress is private to the control view, so this does nothing.
                return;
            }
            case 6: {
                ((PlayerView)this.target).invalidate();
                return;
            }
            case 7: {
                Players players = (Players)this.target;
                // Nothing happens when no danmaku is attached, so the calls below never see a null
                // danmaku.
                if (players.danmaku == null) return;
                // The overlay restarts only while playback is running and the danmaku is prepared;
                // it restarts from the current playback position.
                if (players.isPlaying() && players.danmaku.isPrepared()) {
                    players.danmaku.start(players.getPosition());
                }
                // Visibility follows the "danmu" preference each time this runs, even if the start
                // above was skipped.
                if (Prefers.getBoolean("danmu")) {
                    players.danmaku.show();
                    return;
                }
                players.danmaku.hide();
                return;
            }
            case 8: {
                ((PreCacheHelper)this.target).stop();
                return;
            }
            case 9: {
                // The delayed pause and stop dispatch is internal to the lifecycle library, so this
                // does nothing.
                return;
            }
            case 10: {
                // Served Cronet's proxy listener has no such step, so this does nothing.
                return;
            }
            case 11: {
                ((HandlerThread)this.target).quit();
                return;
            }
            case 12: {
                ScanTask.runScan((ScanTask)this.target);
                return;
            }
            case 13: {
                ((SearchBar)this.target).startOnLoadAnimation();
                return;
            }
            case 14: {
                SiteDialog.refreshList((SiteDialog)this.target);
                return;
            }
            case 15: {
                // Releasing the surface on detach is private to the view, so this does nothing.
                return;
            }
            case 16: {
                Spider.release((Spider)this.target);
                return;
            }
            case 17: {
                // Reloading the manifest is private to the source, so this does nothing.
                return;
            }
            case 18: {
                ((BaseStream)this.target).close();
                return;
            }
            case 19: {
                SyncDialog.onSyncDone((SyncDialog)this.target);
                return;
            }
            case 20: {
                ((TVCore)this.target).run();
                return;
            }
            case 21: {
                // Running the pre-native task is protected in the task runner, so this does
                // nothing.
                return;
            }
            case 22: {
                ((TextInputLayout)this.target).getEditText().requestLayout();
                return;
            }
            // Case 23 falls through to refreshTracks below.
            case 23: 
        }
        // Only action 23 reaches this line.
        TrackDialog.refreshTracks((TrackDialog)this.target);
    }
}
