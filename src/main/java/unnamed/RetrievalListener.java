package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

/**
 * Adapts both prepared and failure callbacks onto one retrieval, forwarding either outcome to it.
 */
public final class RetrievalListener implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener, MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retrieval;

    public RetrievalListener(MetadataRetrieverInternal metadataRetrieverInternal) {
        this.retrieval = metadataRetrieverInternal;
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnFailureListener
    public void onFailure(Exception e) {
        // Failure and success go to separate static handlers, each given the same retrieval
        // instance.
        MetadataRetrieverInternal.b(this.retrieval, e);
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnPreparedListener
    public void onPrepared(TrackGroupArray trackGroupArray, Timeline timeline) {
        MetadataRetrieverInternal.a(this.retrieval, trackGroupArray, timeline);
    }
}
