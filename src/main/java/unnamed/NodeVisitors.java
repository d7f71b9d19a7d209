/*
 * A NodeVisitor helper that leaves the node alone and ignores depth.
 */
package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class NodeVisitors {
    public static void defaultVisit(NodeVisitor visitor, Node node, int depth) {
    }
}
