package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * Defers one of two three-argument calls; mode 0 checks that both nodes are still in the network and
 * any other value uses SegmentDownloader.a.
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
                DataSpec dataSpec = (DataSpec) this.third;
                return SegmentDownloader.a((SegmentDownloader) this.first, (DataSource) this.second, dataSpec);
        }
    }
}
