package unnamed;

import org.jsoup.helper.Consumer;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Visits nodes with a consumer; type 0 passes only elements, as Element.forEach does, any other
 * value every node, as Node.forEachNode does.
 */
public final class ElementVisitor
        implements
        NodeVisitor {

    public final int type;

    public final Consumer consumer;

    public ElementVisitor(
            Consumer consumer,
            int type) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public void head(Node node, int depth) {
        switch (this.type) {
            case 0: {
                if (node instanceof Element) {
                    this.consumer.accept(
                            (Element) node);
                }
                return;
            }
        }
        this.consumer.accept(
                node);
    }

    @Override
    public void tail(Node node, int depth) {
        // Tail is handled the same for every type.
        NodeVisitors.defaultVisit(
                this,
                node,
                depth);
    }
}
