package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;

/**
 * Guava Function over a Network whose lookup is chosen by mode; mode 0 falls through to
 * incidentNodes.
 */
public final class NetworkFunction implements Function {
    // Selects which network lookup apply() performs.
    public final int mode;
    public final Network network;

    public NetworkFunction(Network network, int mode) {
        this.mode = mode;
        this.network = network;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            // Any mode other than 0 or 1 uses this lookup: the edge's source node, as in
            // ImmutableNetwork's source node function.
            default: {
                return this.network.incidentNodes(object).source();
            }
            // The edge's target node.
            case 1: {
                return this.network.incidentNodes(object).target();
            }
            case 0: 
        }
        return this.network.incidentNodes(object);
    }
}
