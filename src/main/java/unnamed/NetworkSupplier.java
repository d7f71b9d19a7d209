package unnamed;

import com.google.common.base.Supplier;

/**
 * Supplies lazily the message of AbstractNetwork's invalidatable sets for the value; mode 0 tells
 * of a removed edge and any other value of a removed node.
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
                return String.format("Edge %s that was used to generate this set is no longer in the graph.", this.value);
            default:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.value);
        }
    }
}
