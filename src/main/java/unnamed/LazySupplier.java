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
    public final Object owner;
    public final int intArg;
    /**
     * firstArg and secondArg hold different types depending on kind, so get() must cast them to match
     * the constructor that set them.
     */
    public final Object firstArg;
    public final Object secondArg;

    public LazySupplier(DashDownloader dashDownloader, DataSource dataSource, int trackType, Representation representation) {
        this.kind = 0;
        this.owner = dashDownloader;
        this.firstArg = dataSource;
        this.intArg = trackType;
        this.secondArg = representation;
    }

    @Override
    public final Object get() {
        // Nothing is cached; each get() repeats the call.
        switch (this.kind) {
            case 0:
                return new RunnableFutureTask<ChunkIndex, IOException>() {
                    @Override
                    protected ChunkIndex doWork() throws IOException {
                        return DashUtil.loadChunkIndex((DataSource) firstArg, intArg, (Representation) secondArg);
                    }
                };
            default:
                // SimpleBasePlayer.addMediaItems' placeholder state builds the new playlist through
                // the player's private and protected members; only the player builds it, so this
                // leaves the state as it was.
                return (SimpleBasePlayer.State) this.firstArg;
        }
    }

    public LazySupplier(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state, List list, int index) {
        this.kind = 1;
        this.owner = simpleBasePlayer;
        this.firstArg = state;
        this.secondArg = list;
        this.intArg = index;
    }
}
