package unnamed;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.utils.Pair;

/**
 * Fixes three arguments so YoutubeStreamExtractor.toItagItem fits a one-argument Function. Every applied
 * value must be a Pair or the cast throws ClassCastException. All calls reuse the same extractor,
 * strings and itag type.
 */
public final class StreamFunction implements Function {
    public final YoutubeStreamExtractor extractor;
    public final String firstString;
    public final String secondString;
    public final ItagItem.ItagType itagType;

    public StreamFunction(YoutubeStreamExtractor youtubeStreamExtractor, String firstString, String secondString, ItagItem.ItagType itagType) {
        this.extractor = youtubeStreamExtractor;
        this.firstString = firstString;
        this.secondString = secondString;
        this.itagType = itagType;
    }

    @Override
    public final Object apply(Object obj) {
        return YoutubeStreamExtractor.toItagItem(this.extractor, this.firstString, this.secondString, this.itagType, (Pair) obj);
    }
}
