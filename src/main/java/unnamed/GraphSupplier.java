package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * Lazily computes a value from the network and argument; kind 0 uses a, any other value b.
 */
public final class GraphSupplier implements Supplier {
    public final int kind;
    public final AbstractNetwork network;
    public final Object argument;

    public GraphSupplier(AbstractNetwork abstractNetwork, Object argument, int i) {
        this.kind = i;
        this.network = abstractNetwork;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // Work runs on each get call; nothing is cached here.
        switch (this.kind) {
            case 0:
                return AbstractNetwork.a(this.network, this.argument);
            default:
                return AbstractNetwork.b(this.network, this.argument);
        }
    }
}
