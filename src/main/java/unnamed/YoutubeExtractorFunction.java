package unnamed;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSubscriptionExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSuggestionExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeTrendingExtractor;

/**
 * index picks the extractor helper that input is passed to. Callers must supply the matching input
 * type, or the cast throws ClassCastException.
 */
public final class YoutubeExtractorFunction implements Function {

    public final int index;

    public YoutubeExtractorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object input) {
        // Most cases expect a JsonObject. Case 15 expects a String, and cases 16 and 17 expect a
        // JsonArray. The default handles 23 and any unlisted index, including negatives.
        switch (this.index) {
            case 0:
                return YoutubeMusicSearchExtractor.a((JsonObject) input);
            case 1:
                return YoutubeParsingHelper.a((JsonObject) input);
            case 2:
                return YoutubeParsingHelper.e((JsonObject) input);
            case 3:
                return YoutubeParsingHelper.d((JsonObject) input);
            case 4:
                return YoutubePlaylistExtractor.g((JsonObject) input);
            case 5:
                return YoutubePlaylistExtractor.c((JsonObject) input);
            case 6:
                return YoutubePlaylistExtractor.d((JsonObject) input);
            case 7:
                return YoutubeStreamExtractor.m((JsonObject) input);
            case 8:
                return YoutubeStreamExtractor.g((JsonObject) input);
            case 9:
                return YoutubeStreamExtractor.j((JsonObject) input);
            case 10:
                return YoutubeStreamExtractor.n((JsonObject) input);
            case 11:
                return YoutubeStreamExtractor.s((JsonObject) input);
            case 12:
                return YoutubeStreamExtractor.d((JsonObject) input);
            case 13:
                return YoutubeStreamExtractor.l((JsonObject) input);
            case 14:
                return YoutubeStreamInfoItemExtractor.b((JsonObject) input);
            case 15:
                return YoutubeSubscriptionExtractor.b((String) input);
            case 16:
                // This case calls no helper. It only checks and returns the input as a JsonArray.
                return (JsonArray) JsonArray.class.cast(input);
            case 17:
                return YoutubeSuggestionExtractor.a((JsonArray) input);
            case 18:
                return YoutubeTrendingExtractor.h((JsonObject) input);
            case 19:
                return YoutubeTrendingExtractor.e((JsonObject) input);
            case 20:
                return YoutubeTrendingExtractor.i((JsonObject) input);
            case 21:
                return YoutubeTrendingExtractor.l((JsonObject) input);
            case 22:
                return YoutubeTrendingExtractor.k((JsonObject) input);
            default:
                return YoutubeTrendingExtractor.j((JsonObject) input);
        }
    }
}
