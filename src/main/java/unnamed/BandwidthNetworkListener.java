/*
 * Forwards each network-type change to a bandwidth meter's network-type override; mode decides
 * whether target is treated as the experimental meter or the default one.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final int mode;
    public final Object target;

    public BandwidthNetworkListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        // The target's class must match mode: a DefaultBandwidthMeter paired with a non-zero mode,
        // or the reverse, throws ClassCastException on the first change, not at construction.
        if (this.mode != 0) {
            ((ExperimentalBandwidthMeter) this.target).setNetworkTypeOverride(networkType);
        } else {
            ((DefaultBandwidthMeter) this.target).setNetworkTypeOverride(networkType);
        }
    }
}
