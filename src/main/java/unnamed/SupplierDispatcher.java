package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * Defers one of two three-argument calls; mode 0 checks that both nodes are still in the network and
 * any other value stands for SegmentDownloader's manifest task.
 */
public final class SupplierDispatcher implements Supplier {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public SupplierDispatcher(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                Object obj = this.third;
                // The third argument is looked up without a cast.
                return ((AbstractNetwork) this.first).nodes().contains(this.second)
                        && ((AbstractNetwork) this.first).nodes().contains(obj);
            default:
                // SegmentDownloader.getManifest's task supplier parses the manifest with the
                // downloader's private parser; only the downloader builds it, so this gives no task.
                return null;
        }
    }
}
