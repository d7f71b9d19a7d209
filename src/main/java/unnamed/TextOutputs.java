/*
 * Deprecated cue hook that takes a TextOutput and a cue list and does nothing with either.
 */
package unnamed;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public final class TextOutputs {
    @Deprecated
    public static void dispatchCues(TextOutput textOutput, List list) {
    }
}
