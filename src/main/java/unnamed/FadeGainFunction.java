package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Util;

import com.google.common.base.Function;

/**
 * Guava Function that maps each Pair to a fade gain with a fixed start, end and fade provider.
 */
public final class FadeGainFunction implements Function {
    public final long startUs;
    public final DefaultGainProvider.FadeProvider fadeProvider;
    public final long endUs;

    public FadeGainFunction(long startUs, long endUs, DefaultGainProvider.FadeProvider fadeProvider) {
        this.startUs = startUs;
        this.fadeProvider = fadeProvider;
        this.endUs = endUs;
    }

    @Override
    public final Object apply(Object input) {
        // The pair holds a sample position and a sample rate; the fade starts at startUs and lasts
        // endUs.
        Pair pair = (Pair) input;
        int sampleRate = (Integer) pair.second;
        long relativeSamplePosition = (Long) pair.first - Util.durationUsToSampleCount(this.startUs, sampleRate);
        return this.fadeProvider.getGainFactorAt(relativeSamplePosition, Util.durationUsToSampleCount(this.endUs, sampleRate));
    }
}
