package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;

import com.google.common.base.Function;

/**
 * Guava Function that hands each Pair to the builder with a fixed start, end and fade provider.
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
        // Argument order here is start, provider, end, not the constructor's order.
        return DefaultGainProvider.Builder.a(this.startUs, this.fadeProvider, this.endUs, (Pair) input);
    }
}
