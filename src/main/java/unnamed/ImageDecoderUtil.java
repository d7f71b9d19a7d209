/*
 * Static wrappers that feed input to an ImageDecoder and take its output back as a plain Object,
 * casting the input to DecoderInputBuffer on the way in.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;

public final class ImageDecoderUtil {

    /**
     * An argument that is not a DecoderInputBuffer fails with ClassCastException before the
     * decoder is reached.
     */
    public static void queueInput(ImageDecoder imageDecoder, Object input) throws DecoderException {
        imageDecoder.queueInputBuffer((DecoderInputBuffer) input);
    }

    @Nullable
    public static Object dequeueOutput(ImageDecoder imageDecoder) throws DecoderException {
        return imageDecoder.dequeueOutputBuffer();
    }
}
