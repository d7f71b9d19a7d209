package unnamed;

import org.jsoup.helper.Consumer;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Visits nodes with a consumer; type 0 uses the Element helper, any other value the Node helper.
 */
public final class ElementVisitor
        implements
        NodeVisitor {

    public final int type;

    public final Consumer consumer;

    public ElementVisitor(
            Consumer consumer,
            int n) {
        this.type = n;
        this.consumer = consumer;
    }

    @Override
    public void head(Node node, int n) {
        switch (this.type) {
            case 0: {
                Element.c(
                        this.consumer,
                        node,
                        n);
                return;
            }
        }
        Node.a(
                this.consumer,
                node,
                n);
    }

    @Override
    public void tail(Node node, int n) {
        // The read of type has no effect; tail is handled the same for every type.
        int n2 = this.type;
        NodeVisitors.tail(
                this,
                node,
                n);
    }
}
