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

    public SupplierDispatcher(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // The third argument is looked up without a cast.
                return ((AbstractNetwork) this.first).nodes().contains(this.second)
                        && ((AbstractNetwork) this.first).nodes().contains(this.third);
            default:
                // SegmentDownloader.getManifest's task supplier parses the manifest with the
                // downloader's private parser; only the downloader builds it, so this gives no task.
                return null;
        }
    }
}
