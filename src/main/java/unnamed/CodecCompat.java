/*
 * Two static codec-adapter helpers that ignore the adapter and listener arguments.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public final class CodecCompat {
    public static boolean skipBufferCallback(MediaCodecAdapter mediaCodecAdapter, MediaCodecAdapter.OnBufferAvailableListener listener) {
        return false;
    }

    public static void runOnCodec(MediaCodecAdapter adapter, final Runnable runnable) {
        // Runs synchronously on the calling thread.
        runnable.run();
    }
}
