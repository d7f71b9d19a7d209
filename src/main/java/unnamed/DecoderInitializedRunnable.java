/*
 * A Runnable that carries one decoder-initialized report and replays it on a renderer event
 * dispatcher when run. The constructor stores the decoder name, the timestamp and the duration,
 * and kind picks which dispatcher type the stored Object is cast to. It is built and run once per
 * report.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitializedRunnable implements Runnable {
  public final int kind;
  public final Object dispatcher;
  public final String decoderName;
  public final long initializedTimestamp;
  public final long initializationDurationMs;

  public DecoderInitializedRunnable(
      Object dispatcher,
      String decoderName,
      long initializedTimestamp,
      long initializationDurationMs,
      int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.decoderName = decoderName;
    this.initializedTimestamp = initializedTimestamp;
    this.initializationDurationMs = initializationDurationMs;
  }

  @Override
  public final void run() {
    // Kind 0 needs an audio dispatcher and any other kind needs a video one; a mismatched
    // dispatcher throws ClassCastException at the cast.
    switch (kind) {
      case 0:
        ((AudioRendererEventListener.EventDispatcher) dispatcher).decoderInitialized(
            decoderName,
            initializedTimestamp,
            initializationDurationMs);
        break;
      default:
        ((VideoRendererEventListener.EventDispatcher) dispatcher).decoderInitialized(
            decoderName,
            initializedTimestamp,
            initializationDurationMs);
        break;
    }
  }
}
