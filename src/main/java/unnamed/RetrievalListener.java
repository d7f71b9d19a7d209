package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

/**
 * Stands for the prepared and failure callbacks that a retrieval gives its retrieval task.
 */
public final class RetrievalListener implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener, MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retrieval;

    public RetrievalListener(MetadataRetrieverInternal metadataRetrieverInternal) {
        this.retrieval = metadataRetrieverInternal;
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnFailureListener
    public void onFailure(Exception e) {
        // MetadataRetrieverInternal's onFailure lambda fails its private preparation future; only
        // the retrieval builds it, so this does nothing.
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnPreparedListener
    public void onPrepared(TrackGroupArray trackGroupArray, Timeline timeline) {
        // MetadataRetrieverInternal's onPrepared lambda sets its private preparation future; only
        // the retrieval builds it, so this does nothing.
    }
}
