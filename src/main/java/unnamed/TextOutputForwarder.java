package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

/**
 * Ignores cue output; the list overload goes through TextOutputs with this instance.
 */
public final class TextOutputForwarder
        implements
        TextOutput {

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onCues(List list) {
        TextOutputs.dispatchCues(
                this,
                list);
    }
}
