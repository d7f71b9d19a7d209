/*
 * Defers one of five library lookups, each built from the same stored key, until get is called;
 * kind picks which factory runs.
 */
package unnamed;

import java.util.function.Supplier;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCStreamExtractor;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;

public final class LookupSupplier implements Supplier {

    public final int kind;
    public final String key;

    public LookupSupplier(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 3 map one to one, and any other value, including a negative one, takes the
        // TimeAgoParser branch. Nothing is cached, so each get calls the factory again.
        switch (this.kind) {
            case 0:
                return Localization.fromLocalizationCode(this.key);
            case 1:
                return MediaCCCStreamExtractor.eventNotFound(this.key);
            case 2:
                return NewPipe.serviceNotFound(this.key);
            case 3:
                return SubtitlesStream.formatNotFound(this.key);
            default:
                return TimeAgoParser.patternsNotFound(this.key);
        }
    }
}
