/*
 * One Predicate class serves many filters across the extractor and jsoup code, with the kind fixed
 * at construction choosing the test. Most kinds cast the candidate to a String, JsonObject,
 * JsonArray or other type and delegate to a helper, so a candidate of the wrong type throws
 * ClassCastException rather than returning false.
 */
package unnamed;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampChannelExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampExtractorHelper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKiosk;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.services.peertube.PeertubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeMetaInfoHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixOrPlaylistLockupInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.utils.Parser;
import org.schabi.newpipe.extractor.utils.Utils;

public final class ExtractorFilter implements Predicate {
   public final int kind;

   /**
    * Kind is final, so an instance applies the same test for its whole life.
    */
   public ExtractorFilter(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean test(Object candidate) {
      // A null candidate passes every cast, so its result rests on the helper called; only kinds
      // 2, 4, 13 and 22 take any type without casting.
      switch (this.kind) {
         case 0:
            return BandcampChannelExtractor.isNotEmpty((String)candidate);
         case 1:
            // Kinds 1, 9 and 20 are plain null checks; the cast only makes a non-null candidate of
            // another type fail.
            return (Element)candidate != null;
         case 2:
            // isInstance is false for null, so kinds 2 and 13 drop nulls as well as other types.
            return JsonObject.class.isInstance(candidate);
         case 3:
            return BandcampExtractorHelper.isUrl((String)candidate);
         case 4:
            // Kind 4 matches nothing.
            return false;
         case 5:
            return MediaCCCLiveStreamExtractor.isJsonEntry((Map.Entry)candidate);
         case 6:
            return MediaCCCRecentKiosk.isReleased((MediaCCCRecentKioskExtractor)candidate);
         case 7:
            return Parser.isPair((String[])candidate);
         case 8:
            return PeertubeParsingHelper.hasPath((JsonObject)candidate);
         case 9:
            return (String)candidate != null;
         case 10:
            // Unlike kind 9, which keeps any non-null String, this also asks Utils.isNotBlank, so
            // the rule for empty or whitespace text lies there.
            return Utils.isNotBlank((String)candidate);
         case 11:
            return YoutubeChannelExtractor.isTab((JsonObject)candidate);
         case 12:
            return YoutubeChannelExtractor.isNotEmpty((JsonArray)candidate);
         case 13:
            return String.class.isInstance(candidate);
         case 14:
            return YoutubeChannelHelper.isC4Header((JsonObject)candidate);
         case 15:
            return YoutubeChannelHelper.isPageHeader((JsonObject)candidate);
         case 16:
            return YoutubeChannelHelper.isCarouselHeader((JsonObject)candidate);
         case 17:
            return YoutubeChannelTabExtractor.isTab((JsonObject)candidate);
         case 18:
            return YoutubeChannelTabExtractor.isRichItem((JsonObject)candidate);
         case 19:
            return YoutubeChannelTabExtractor.isSelected((JsonObject)candidate);
         case 20:
            return (JsonObject)candidate != null;
         case 21:
            return YoutubeCommentsExtractor.isCommentThread((JsonObject)candidate);
         case 22:
            // Kind 22 hands the raw candidate over uncast, so the helper decides what happens to
            // values that are not JsonObjects.
            return YoutubeMetaInfoHelper.isJsonObject(candidate);
         case 23:
            return YoutubeMixOrPlaylistLockupInfoItemExtractor.isThumbnailBadge((JsonObject)candidate);
         case 24:
            return YoutubeMixOrPlaylistLockupInfoItemExtractor.isMetadataRow((JsonObject)candidate);
         case 25:
            return YoutubeMusicSearchExtractor.isShelf((JsonObject)candidate);
         case 26:
            return YoutubeMusicSearchExtractor.isItem((JsonObject)candidate);
         case 27:
            return YoutubeParsingHelper.hasNavigationEndpoint((JsonObject)candidate);
         case 28:
            return YoutubeParsingHelper.hasUrl((JsonObject)candidate);
         // Any kind outside 0 to 28, including negatives, checks for an https URL string.
         default:
            return YoutubeParsingHelper.isHttpsUrl((String)candidate);
      }
   }
}
