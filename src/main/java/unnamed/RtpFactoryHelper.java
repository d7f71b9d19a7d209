/*
 * Takes an RTP data channel factory and always returns null, whatever is passed in.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.rtsp.RtpDataChannel;

public final class RtpFactoryHelper {

  @Nullable
  public static RtpDataChannel.Factory fromFactory(RtpDataChannel.Factory factory) {
    return null;
  }
}
