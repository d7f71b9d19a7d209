/*
 * Delivers one Player.Listener callback, chosen by kind, with values read from a captured
 * SimpleBasePlayer.State, as a ListenerSet event. The same instance can be invoked on each
 * registered listener in turn, and because it reads only the captured state, later changes to the
 * player do not change what listeners receive. Some kinds call two callbacks, an older and a newer
 * form of the same notification, so a listener that implements either one gets it.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {

    public final int kind;
    /**
     * Captured at construction; no branch modifies it.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a Player.Listener, or the cast throws ClassCastException before any callback
        // runs.
        Player.Listener listener = (Player.Listener) obj;
        // Every branch reads the same captured state, so all listeners see one snapshot.
        // Cases 0 to 25 each map to one handler; any other kind, including a negative one, runs
        // the last one. Renumbering a case changes which event is sent.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 read the same playerError: kind 0 reports the change and kind 1
                // reports the error itself.
                listener.onPlayerErrorChanged(state.playerError);
                return;
            case 1:
                listener.onPlayerError(state.playerError);
                return;
            case 2:
                listener.onTrackSelectionParametersChanged(state.trackSelectionParameters);
                return;
            case 3:
                listener.onTracksChanged(state.currentTracks);
                return;
            case 4:
                listener.onMediaMetadataChanged(state.currentMetadata);
                return;
            case 5:
                // Calls the deprecated onLoadingChanged before onIsLoadingChanged, both with the
                // same flag.
                listener.onLoadingChanged(state.isLoading);
                listener.onIsLoadingChanged(state.isLoading);
                return;
            case 6:
                // The legacy combined callback takes playWhenReady and playbackState in one call.
                listener.onPlayerStateChanged(state.playWhenReady, state.playbackState);
                return;
            case 7:
                listener.onPlaybackStateChanged(state.playbackState);
                return;
            case 8:
                listener.onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyChangeReason);
                return;
            case 9:
                listener.onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
                return;
            case 10:
                // isPlaying is derived rather than stored: it is true only when play is requested,
                // the state is READY and nothing suppresses playback. For example, playWhenReady
                // true with STATE_BUFFERING gives false.
                listener.onIsPlayingChanged(state.playWhenReady && state.playbackState == Player.STATE_READY
                        && state.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE);
                return;
            case 11:
                listener.onPlaybackParametersChanged(state.playbackParameters);
                return;
            case 12:
                listener.onRepeatModeChanged(state.repeatMode);
                return;
            case 13:
                listener.onShuffleModeEnabledChanged(state.shuffleModeEnabled);
                return;
            case 14:
                listener.onSeekBackIncrementChanged(state.seekBackIncrementMs);
                return;
            case 15:
                listener.onSeekForwardIncrementChanged(state.seekForwardIncrementMs);
                return;
            case 16:
                listener.onMaxSeekToPreviousPositionChanged(state.maxSeekToPreviousPositionMs);
                return;
            case 17:
                listener.onAudioAttributesChanged(state.audioAttributes);
                return;
            case 18:
                listener.onVideoSizeChanged(state.videoSize);
                return;
            case 19:
                listener.onDeviceInfoChanged(state.deviceInfo);
                return;
            case 20:
                listener.onPlaylistMetadataChanged(state.playlistMetadata);
                return;
            case 21:
                // The Size is split into width and height because the callback takes two ints.
                listener.onSurfaceSizeChanged(state.surfaceSize.getWidth(), state.surfaceSize.getHeight());
                return;
            case 22:
                listener.onVolumeChanged(state.volume);
                return;
            case 23:
                listener.onDeviceVolumeChanged(state.deviceVolume, state.isDeviceMuted);
                return;
            case 24:
                // Sends the cue list through the older overload first, then the whole CueGroup.
                listener.onCues(state.currentCues.cues);
                listener.onCues(state.currentCues);
                return;
            case 25:
                listener.onMetadata(state.timedMetadata);
                return;
            default:
                listener.onAvailableCommandsChanged(state.availableCommands);
                return;
        }
    }
}
