package unnamed;

import java.util.function.Consumer;

import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public final class StreamInfoConsumer implements Consumer {
    public final int kind;
    public final StreamInfoItemsCollector collector;

    public StreamInfoConsumer(StreamInfoItemsCollector collector, int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final void accept(Object streamInfoItemExtractor) {
        switch (this.kind) {
            case 0:
                collector.commit((MediaCCCRecentKioskExtractor) streamInfoItemExtractor);
                return;
            default:
                collector.commit((YoutubeStreamInfoItemExtractor) streamInfoItemExtractor);
                return;
        }
    }
}
