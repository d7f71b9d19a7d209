package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.metadata.MetadataOutput;

/**
 * Ignores each metadata event without keeping it.
 */
public final class NoOpMetadataOutput
        implements
        MetadataOutput {

    /**
     * Any Metadata, null included, is accepted and dropped.
     */
    @Override
    public void onMetadata(Metadata metadata) {
    }
}
