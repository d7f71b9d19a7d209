/*
 * Supplies playback components built from the stored Context, chosen by kind. Kind 0 gives the
 * audio manager from AudioManagerCompat, and kind 1 and any kind not listed give the bandwidth
 * meter singleton. Kinds 2, 3 and 6 give a new DefaultRenderersFactory, kinds 4 and 5 a new
 * DefaultMediaSourceFactory with default extractors, and kind 7 a new DefaultTrackSelector. Kinds
 * 2 to 7 build a new object on each get(), so a caller that needs one shared instance must keep
 * it.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;

public final class PlayerSupplier implements Supplier {
    public final int kind;
    public final Context context;

    public PlayerSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AudioManagerCompat.getAudioManager(this.context);
            case 1:
                return DefaultBandwidthMeter.getSingletonInstance(this.context);
            case 2:
                return new DefaultRenderersFactory(this.context);
            case 3:
                return new DefaultRenderersFactory(this.context);
            case 4:
                return new DefaultMediaSourceFactory(this.context, new DefaultExtractorsFactory());
            case 5:
                return new DefaultMediaSourceFactory(this.context, new DefaultExtractorsFactory());
            case 6:
                return new DefaultRenderersFactory(this.context);
            case 7:
                return new DefaultTrackSelector(this.context);
            default:
                return DefaultBandwidthMeter.getSingletonInstance(this.context);
        }
    }
}
