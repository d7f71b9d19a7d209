package unnamed;

import android.os.Bundle;

/**
 * media3's default loudness listener (LoudnessParameterUpdateListener.DEFAULT): the codec keeps
 * the parameters it proposes, unchanged.
 */
public final class LoudnessParams {

    public static Bundle update(Bundle bundle) {
        // The very Bundle passed in is returned.
        return bundle;
    }
}
