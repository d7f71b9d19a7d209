/*
 * Function that applies one of 24 branches to its input, chosen by the index fixed at
 * construction. This lets a single class serve as several different mapping functions over JSON
 * values. Most branches cast the input to JsonObject. The cast happens inside apply, so an input
 * of the wrong type fails with ClassCastException only when the function runs.
 */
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

public final class YoutubeExtractorFunction implements Function {

    /**
     * Values 0 to 22 each select their own branch; 23 and every other value, negative included,
     * run expandedShelfOf.
     */
    public final int index;

    public YoutubeExtractorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.index) {
            case 0:
                // Shares the name shelfOf with case 20, but this one belongs to the music-search
                // extractor, so the two indexes are not interchangeable.
                return YoutubeMusicSearchExtractor.shelfOf((JsonObject) input);
            case 1:
                return YoutubeParsingHelper.textOf((JsonObject) input);
            case 2:
                return YoutubeParsingHelper.thumbnailsOf((JsonObject) input);
            case 3:
                return YoutubeParsingHelper.urlOf((JsonObject) input);
            case 4:
                return YoutubePlaylistExtractor.videoRendererOf((JsonObject) input);
            case 5:
                return YoutubePlaylistExtractor.continuationOf((JsonObject) input);
            case 6:
                return YoutubePlaylistExtractor.contentsOf((JsonObject) input);
            case 7:
                return YoutubeStreamExtractor.primaryInfoOf((JsonObject) input);
            case 8:
                return YoutubeStreamExtractor.secondaryInfoOf((JsonObject) input);
            case 9:
                return YoutubeStreamExtractor.metadataRowOf((JsonObject) input);
            case 10:
                return YoutubeStreamExtractor.formatsOf((JsonObject) input);
            case 11:
                return YoutubeStreamExtractor.adaptiveFormatsOf((JsonObject) input);
            case 12:
                return YoutubeStreamExtractor.captionTracksOf((JsonObject) input);
            case 13:
                return YoutubeStreamExtractor.titleOf((JsonObject) input);
            case 14:
                return YoutubeStreamInfoItemExtractor.badgeOf((JsonObject) input);
            case 15:
                // The only branch that takes a String instead of JSON, passing it to the
                // subscription extractor's csvRow.
                return YoutubeSubscriptionExtractor.csvRow((String) input);
            case 16:
                // Performs only a checked cast: a JsonArray or null comes back unchanged, and
                // anything else throws ClassCastException.
                return JsonArray.class.cast(input);
            case 17:
                // Takes a JsonArray, the type that case 16 returns, and passes it to the
                // suggestion extractor's firstString.
                return YoutubeSuggestionExtractor.firstString((JsonArray) input);
            case 18:
                return YoutubeTrendingExtractor.tabOf((JsonObject) input);
            case 19:
                return YoutubeTrendingExtractor.contentOf((JsonObject) input);
            case 20:
                return YoutubeTrendingExtractor.shelfOf((JsonObject) input);
            case 21:
                return YoutubeTrendingExtractor.videoOf((JsonObject) input);
            case 22:
                return YoutubeTrendingExtractor.itemSectionOf((JsonObject) input);
            default:
                return YoutubeTrendingExtractor.expandedShelfOf((JsonObject) input);
        }
    }
}
