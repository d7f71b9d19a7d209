/*
 * Static helpers that take an AudioProcessor: one always throws, one returns the duration
 * unchanged, and one runs the no-argument flush.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

public final class AudioProcessorUtil {
    @Deprecated
    public static void failWithoutFlush(AudioProcessor audioProcessor) {
        throw new IllegalStateException("AudioProcessor must implement at least one #flush() overload.");
    }

    public static long identityLong(AudioProcessor audioProcessor, long durationUs) {
        return durationUs;
    }

    /**
     * The stream metadata is ignored, and only flush() with no arguments runs.
     */
    public static void flushProcessor(AudioProcessor audioProcessor, AudioProcessor.StreamMetadata streamMetadata) {
        audioProcessor.flush();
    }
}
