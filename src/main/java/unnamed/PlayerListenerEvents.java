/*
 * Static methods that mirror media3 Player.Listener callbacks; each takes the listener first and
 * then that event's values. Every body is empty, so a call returns at once without touching the
 * listener, a player or any argument. They share no state, and call order does not matter.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;

import java.util.List;

public final class PlayerListenerEvents {
  /**
   * The int is one of Player's repeat-mode constants; it is neither checked nor stored, so an
   * out-of-range value passes silently.
   */
  public static void onRepeatModeChanged(Player.Listener listener, int value) {}

  public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long value) {}

  public static void onSeekBackIncrementChanged(Player.Listener listener, long value) {}

  public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean value) {}

  public static void onIsPlayingChanged(Player.Listener listener, boolean value) {}

  /**
   * Unlike onPositionDiscontinuity below, this form gets only an int and a reason, without the old
   * and new positions.
   */
  public static void onPositionDiscontinuityReason(Player.Listener listener, int value, int reason) {}

  public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int value) {}

  public static void onTrackSelectionParametersChanged(
      Player.Listener listener, TrackSelectionParameters parameters) {}

  public static void onTracksChanged(Player.Listener listener, Tracks tracks) {}

  public static void onVideoSizeChanged(Player.Listener listener, VideoSize value) {}

  public static void onVolumeChanged(Player.Listener listener, float value) {}

  public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes value) {}

  /**
   * Takes an int even though the listener's own first-frame callback has no arguments; the
   * listener-only form is the last method here.
   */
  @UnstableApi
  public static void onRenderedFirstFrame(Player.Listener listener, int value) {}

  public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {}

  public static void onCues(Player.Listener listener, CueGroup value) {}

  /**
   * The deprecated legacy variants keep older callback shapes, such as cues as a raw List, beside
   * their current forms.
   */
  @Deprecated
  @UnstableApi
  public static void onLegacyCues(Player.Listener listener, List value) {}

  public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo value) {}

  /**
   * Volume and the muted flag arrive in one call, as in the listener's two-argument device-volume
   * callback.
   */
  public static void onDeviceVolumeChanged(Player.Listener listener, int value, boolean muted) {}

  /**
   * The Events set is not read, so the events grouped here are never split into the individual
   * callbacks.
   */
  public static void onEvents(Player.Listener listener, Player player, Player.Events events) {}

  public static void onIsLoadingChanged(Player.Listener listener, boolean value) {}

  public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean value) {}

  @Deprecated
  @UnstableApi
  public static void onLegacyIsLoadingChanged(Player.Listener listener, boolean value) {}

  public static void onSeekForwardIncrementChanged(Player.Listener listener, long value) {}

  public static void onMediaItemTransition(
      Player.Listener listener, @Nullable MediaItem item, int value) {}

  public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata value) {}

  @UnstableApi
  public static void onMetadata(Player.Listener listener, Metadata value) {}

  public static void onPlayWhenReadyChanged(Player.Listener listener, boolean value, int reason) {}

  public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters value) {}

  public static void onPlaybackStateChanged(Player.Listener listener, int value) {}

  public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int value) {}

  public static void onPlayerError(Player.Listener listener, PlaybackException exception) {}

  /**
   * Unlike onPlayerError, the exception may be null here, as the annotation allows.
   */
  public static void onPlayerErrorChanged(
      Player.Listener listener, @Nullable PlaybackException exception) {}

  @Deprecated
  @UnstableApi
  public static void onLegacyPlayWhenReadyChanged(Player.Listener listener, boolean value, int reason) {}

  public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata value) {}

  @Deprecated
  @UnstableApi
  public static void onLegacyRepeatModeChanged(Player.Listener listener, int value) {}

  /**
   * Both position infos and the reason are accepted, and nothing compares them.
   */
  public static void onPositionDiscontinuity(
      Player.Listener listener,
      Player.PositionInfo oldValue,
      Player.PositionInfo newValue,
      int reason) {}

  public static void onRenderedFirstFrameNoArgs(Player.Listener listener) {}
}
