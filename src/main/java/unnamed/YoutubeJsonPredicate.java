/*
 * One Predicate class stands for many tests on YouTube JSON and items from NewPipe Extractor. Kind
 * picks the test, and most branches cast the object to a nanojson JsonObject and forward it to a
 * static check on a YouTube extractor class. Kinds 5 and 14 take a String, 11 a String array, 8 an
 * InfoItemExtractor, 12 a SubscriptionItem, and 13 any object. An object of the wrong class for
 * the chosen kind throws ClassCastException.
 */
package unnamed;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSubscriptionExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSuggestionExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeTrendingExtractor;
import org.schabi.newpipe.extractor.subscription.SubscriptionItem;

public final class YoutubeJsonPredicate implements Predicate {
    /**
     * Values 0 to 17 pick their own tests; 18 and every other value, negative ones included, fall
     * to isVideo.
     */
    public final int kind;

    public YoutubeJsonPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return YoutubeParsingHelper.hasText((JsonObject) obj);
            case 1:
                return YoutubePlaylistExtractor.isVideoItem((JsonObject) obj);
            case 2:
                return YoutubePlaylistExtractor.isContinuationItem((JsonObject) obj);
            case 3:
                return YoutubePlaylistExtractor.hasVideoId((JsonObject) obj);
            case 4:
                return YoutubeStreamExtractor.isPrimaryInfo((JsonObject) obj);
            case 5:
                return YoutubeStreamExtractor.isAdaptiveMime((String) obj);
            case 6:
                return YoutubeStreamExtractor.isSecondaryInfo((JsonObject) obj);
            case 7:
                return YoutubeStreamExtractor.isMetadataRow((JsonObject) obj);
            case 8:
                // The cast lets null through, so null gives false and any other InfoItemExtractor
                // gives true; an object of another class throws ClassCastException.
                InfoItemExtractor infoItemExtractor = (InfoItemExtractor) obj;
                return infoItemExtractor != null;
            case 9:
                return YoutubeStreamInfoItemExtractor.isBadge((JsonObject) obj);
            case 10:
                return YoutubeStreamInfoItemExtractor.isLiveBadge((JsonObject) obj);
            case 11:
                return YoutubeSubscriptionExtractor.isFullRow((String[]) obj);
            case 12:
                // As with kind 8, null gives false, any SubscriptionItem gives true, and an object
                // of another class throws ClassCastException.
                SubscriptionItem subscriptionItem = (SubscriptionItem) obj;
                return subscriptionItem != null;
            case 13:
                // isInstance needs no cast, so null or any object other than a JsonArray gives
                // false instead of throwing.
                return JsonArray.class.isInstance(obj);
            case 14:
                return YoutubeSuggestionExtractor.isNotEmpty((String) obj);
            case 15:
                return YoutubeTrendingExtractor.isTab((JsonObject) obj);
            case 16:
                return YoutubeTrendingExtractor.isSelectedTab((JsonObject) obj);
            case 17:
                return YoutubeTrendingExtractor.isShelf((JsonObject) obj);
            default:
                return YoutubeTrendingExtractor.isVideo((JsonObject) obj);
        }
    }
}
