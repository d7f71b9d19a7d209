package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * Lazily checks that the argument is still in the network, as AbstractNetwork's invalidatable
 * sets do; kind 0 checks an edge, any other value a node.
 */
public final class GraphSupplier implements Supplier {
    public final int kind;
    public final AbstractNetwork network;
    public final Object argument;

    public GraphSupplier(AbstractNetwork network, Object argument, int kind) {
        this.kind = kind;
        this.network = network;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // Work runs on each get call; nothing is cached here.
        switch (this.kind) {
            case 0:
                return this.network.edges().contains(this.argument);
            default:
                return this.network.nodes().contains(this.argument);
        }
    }
}
