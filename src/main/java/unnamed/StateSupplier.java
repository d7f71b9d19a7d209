/*
 * Guava Supplier that returns a copy of a captured player State with one field set from value.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class StateSupplier implements Supplier {
    public final int mode;
    public final SimpleBasePlayer.State state;
    public final int value;

    public StateSupplier(SimpleBasePlayer.State state, int value, int mode) {
        this.mode = mode;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Mode 0 sets the repeat mode; mode 1 and any other mode set the device volume. Each get
        // builds a new State and leaves the captured one unchanged.
        switch (this.mode) {
            case 0:
                return this.state.buildUpon().setRepeatMode(this.value).build();
            case 1:
                return this.state.buildUpon().setDeviceVolume(this.value).build();
            default:
                return this.state.buildUpon().setDeviceVolume(this.value).build();
        }
    }
}
