/*
 * Guava Supplier that builds a new object from value on each get: either a codec handler thread
 * named for a track type, or a semaphore with value permits. The thread is returned unstarted, so
 * the caller must start it before using its looper.
 */
package unnamed;

import android.os.HandlerThread;

import androidx.media3.common.C;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.Semaphore;

/**
 * Modes 0 and 1 build codec adapter threads for a track type; 2 and 3 build semaphores, all from
 * value.
 */
public final class FactorySupplier implements Supplier {
    public final int mode;
    public final int value;

    public FactorySupplier(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Mode 0 with value C.TRACK_TYPE_AUDIO gives a thread named
        // "ExoPlayer:MediaCodecAsyncAdapter:Audio"; any mode above 2 falls through to the plain
        // semaphore.
        switch (this.mode) {
            case 0:
                return new HandlerThread(threadLabel("ExoPlayer:MediaCodecAsyncAdapter:", this.value));
            case 1:
                return new HandlerThread(threadLabel("ExoPlayer:MediaCodecQueueingThread:", this.value));
            case 2:
                // Builds one stripe holding a semaphore with value permits; getAt(0) returns that
                // only stripe.
                return Striped.semaphore(1, this.value).getAt(0);
            default:
                // The semaphore is non-fair, so waiting threads are not served in arrival order.
                return new Semaphore(this.value, false);
        }
    }

    // The codec adapter's thread name for a track type.
    private static String threadLabel(String prefix, int trackType) {
        StringBuilder labelBuilder = new StringBuilder(prefix);
        if (trackType == C.TRACK_TYPE_AUDIO) {
            labelBuilder.append("Audio");
        } else if (trackType == C.TRACK_TYPE_VIDEO) {
            labelBuilder.append("Video");
        } else {
            // Any other type, such as 5, yields "Unknown(5)" after the prefix.
            labelBuilder.append("Unknown(").append(trackType).append(")");
        }
        return labelBuilder.toString();
    }
}
