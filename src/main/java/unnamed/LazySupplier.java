package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.RunnableFutureTask;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.offline.DashDownloader;
import androidx.media3.extractor.ChunkIndex;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.util.List;

/**
 * Defers one library call until get(). The constructor fixes kind: 0 for the DASH downloader's chunk
 * index task, 1 for the SimpleBasePlayer call.
 */
public final class LazySupplier implements Supplier {
    public final int kind;
    public final Object obj;
    public final int param;
    /**
     * param2 and param3 hold different types depending on kind, so get() must cast them to match
     * the constructor that set them.
     */
    public final Object param2;
    public final Object param3;

    public LazySupplier(DashDownloader dashDownloader, DataSource dataSource, int trackType, Representation representation) {
        this.kind = 0;
        this.obj = dashDownloader;
        this.param2 = dataSource;
        this.param = trackType;
        this.param3 = representation;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Nothing is cached; each get() repeats the call.
        switch (this.kind) {
            case 0:
                return new RunnableFutureTask<ChunkIndex, IOException>() {
                    @Override
                    protected ChunkIndex doWork() throws IOException {
                        return DashUtil.loadChunkIndex((DataSource) param2, param, (Representation) param3);
                    }
                };
            default:
                // SimpleBasePlayer.addMediaItems' placeholder state builds the new playlist through
                // the player's private and protected members; only the player builds it, so this
                // leaves the state as it was.
                return (SimpleBasePlayer.State) this.param2;
        }
    }

    public LazySupplier(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state, List list, int index) {
        this.kind = 1;
        this.obj = simpleBasePlayer;
        this.param2 = state;
        this.param3 = list;
        this.param = index;
    }
}
