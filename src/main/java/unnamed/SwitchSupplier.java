/*
 * Guava Supplier that computes one value on demand from two stored objects, chosen by kind. Kind 0
 * formats a message naming two graph nodes. Other kinds cast one object to a
 * SimpleBasePlayer.State and return a copy rebuilt through buildUpon with fields replaced from the
 * other object. Each get call builds a new result.
 */
package unnamed;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;

/**
 * Supplier that builds a graph message or a player state from its two stored values, chosen by
 * {@code kind}.
 */
public final class SwitchSupplier implements Supplier<Object> {

    /**
     * Arguments to the constructor piped to {@link #get()}.
     */
    public final Object first, second;

    public final int kind;

    public SwitchSupplier(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return switch (kind) {
            // %s goes through String.valueOf, so a null node prints as null rather than throwing.
            case 0 -> String.format(
                    "Node %s or node %s that were used to generate this set are no longer in the graph.", first, second);
            case 1 -> ((SimpleBasePlayer.State) first).buildUpon().setSurfaceSize((Size) second).build();
            case 2 -> ((SimpleBasePlayer.State) first).buildUpon().setPlaylistMetadata((MediaMetadata) second).build();
            // Kinds 3 and 4 measure a surface holder through surfaceHolderSize; kind 4 first takes
            // the holder of the SurfaceView.
            case 3 -> ((SimpleBasePlayer.State) first).buildUpon().setSurfaceSize(surfaceHolderSize((SurfaceHolder) second)).build();
            case 4 -> ((SimpleBasePlayer.State) first).buildUpon()
                    .setSurfaceSize(surfaceHolderSize(((SurfaceView) second).getHolder())).build();
            case 5 -> ((SimpleBasePlayer.State) first).buildUpon().setAudioAttributes((AudioAttributes) second).build();
            // Unlike the other player cases, the player comes first here and the state second; only
            // the state is read.
            case 6 -> ((SimpleBasePlayer.State) second).buildUpon()
                    .setPlaybackState(Player.STATE_IDLE)
                    .setTotalBufferedDurationMs(SimpleBasePlayer.PositionSupplier.ZERO)
                    .setContentBufferedPositionMs(
                            SimpleBasePlayer.PositionSupplier.getConstant(contentPositionMs((SimpleBasePlayer.State) second)))
                    .setAdBufferedPositionMs(((SimpleBasePlayer.State) second).adPositionMsSupplier)
                    .setIsLoading(false)
                    .build();
            case 7 -> ((SimpleBasePlayer.State) first).buildUpon().setPlaybackParameters((PlaybackParameters) second).build();
            // 8
            default -> ((SimpleBasePlayer.State) first).buildUpon()
                    .setTrackSelectionParameters((TrackSelectionParameters) second).build();
        };
    }

    private static Size surfaceHolderSize(SurfaceHolder surfaceHolder) {
        // A holder whose surface is not valid reports Size.ZERO instead of reading its frame.
        if (!surfaceHolder.getSurface().isValid()) {
            return Size.ZERO;
        }
        // For example, a 1920 by 1080 frame yields Size(1920, 1080).
        Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
        return new Size(surfaceFrame.width(), surfaceFrame.height());
    }

    // The state's content position, or the default position of its current item when unset.
    private static long contentPositionMs(SimpleBasePlayer.State state) {
        long positionMs = state.contentPositionMsSupplier.get();
        // TIME_UNSET marks an unset position; any other value, including 0, is returned as is.
        if (positionMs != C.TIME_UNSET) {
            return positionMs;
        }
        // An empty timeline has no window to ask, so 0 is used.
        if (state.timeline.isEmpty()) {
            return 0;
        }
        // An unset current index falls back to index 0; for example, INDEX_UNSET on a three-item
        // timeline reads window 0's default position.
        int mediaItemIndex = state.currentMediaItemIndex != C.INDEX_UNSET ? state.currentMediaItemIndex : 0;
        return state.timeline.getWindow(mediaItemIndex, new Timeline.Window()).getDefaultPositionMs();
    }
}
