/*
 * Exposes a Guava network's successors and predecessors as Iterables.
 */
package unnamed;

import com.google.common.graph.Network;

public final class NetworkNeighbors {
    public static Iterable successorsOf(Network network, Object node) {
        // A node counts once however many parallel edges join it.
        return network.successors(node);
    }
    
    public static Iterable predecessorsOf(Network network, Object node) {
        return network.predecessors(node);
    }
}
