/*
 * Passes each reported memory-pressure level straight to Chromium's MemoryPressureListener,
 * keeping no state.
 */
package unnamed;

import org.chromium.base.MemoryPressureListener;
import org.chromium.base.memory.MemoryPressureCallback;

public final class MemoryPressureForwarder implements MemoryPressureCallback {
    @Override
    public final void onPressure(int pressure) {
        MemoryPressureListener.notifyMemoryPressure(pressure);
    }
}
