/*
 * Stand-in for media3-exoplayer-rtsp's RTP data channel (package-private there, and the RTSP module is not in this
 * build): only the factory type that the code names.
 */
package androidx.media3.exoplayer.rtsp;

public interface RtpDataChannel {

    /**
     * Empty here, unlike media3's factory, which opens a data channel for a track.
     */
    interface Factory {
    }
}
