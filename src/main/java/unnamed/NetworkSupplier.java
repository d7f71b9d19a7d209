package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * Supplies a value from AbstractNetwork lazily; mode 0 uses d and any other value uses e.
 */
public final class NetworkSupplier implements Supplier {
    public final int mode;
    public final Object value;
    public NetworkSupplier(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return AbstractNetwork.d(this.value);
            default:
                return AbstractNetwork.e(this.value);
        }
    }
}
