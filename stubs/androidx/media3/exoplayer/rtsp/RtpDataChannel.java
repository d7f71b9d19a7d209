package androidx.media3.exoplayer.rtsp;

// SHELL: generated placeholder, to be replaced by the real class
public class RtpDataChannel {
    public static class Factory {
    }

}
