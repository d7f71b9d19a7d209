/*
 * A single Function whose selector, fixed at construction, chooses one of thirty mappings to apply
 * to its input. The mappings cover reflection, string pair handling, regex compiling, finishing a
 * table builder and pulling parts out of JSON responses from channel, comment, playlist and search
 * extractors. Each branch casts the input to the type its target expects, so an input that does
 * not match the selector throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.services.peertube.extractors.PeertubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeMetaInfoHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.utils.Parser;

public final class ParserDispatch implements Function {
    public final int selector;

    public ParserDispatch(int selector) {
        this.selector = selector;
    }

    // The selector picks which mapping is applied to the input.
    @Override
    public final Object apply(Object value) {
        // Selectors 0 to 28 have their own cases. Every other value, including negatives, falls to
        // the default branch, so 29 and, for example, 99 both reach the columns lookup.
        switch (this.selector) {
            case 0:
                return ((Field) value).getDeclaringClass();
            case 1:
                return Parser.splitPair((String) value);
            case 2:
                return Parser.pairKey((String[]) value);
            case 3:
                return Parser.pairValue((String[]) value);
            case 4:
                return PeertubeStreamExtractor.fileUrlOf((JsonObject) value);
            case 5:
                // The entry key is cast to String, so an entry with a non-String key fails here
                // even though the declared return type is Object.
                return (String) ((Map.Entry) value).getKey();
            case 6:
                // Calls build on whatever builder is passed in, so the table holds only what was
                // put into that builder beforehand.
                return ((ImmutableTable.Builder) value).build();
            case 7:
                // A new Pattern is compiled on every call; nothing here caches it, so repeated use
                // of the same string compiles it again.
                return Pattern.compile((String) value);
            case 8:
                return YoutubeChannelExtractor.tabOf((JsonObject) value);
            case 9:
                return YoutubeChannelExtractor.endpointOf((JsonObject) value);
            case 10:
                // Cases 10, 13 and 20 take a ChannelHeader rather than a JsonObject, so they need
                // an already-parsed header as input.
                return YoutubeChannelExtractor.nameOf((YoutubeChannelHelper.ChannelHeader) value);
            case 11:
                return YoutubeParsingHelper.getImagesFromThumbnailsArray((JsonArray) value);
            case 12:
                // Unlike the plain casts, String.class.cast returns null for a null input and
                // throws ClassCastException for any non-String.
                return String.class.cast(value);
            case 13:
                return YoutubeChannelExtractor.avatarsOf((YoutubeChannelHelper.ChannelHeader) value);
            case 14:
                // Cases 14 to 19 all take a JsonObject and hand it to a different
                // YoutubeChannelHelper method, so one selector stands for one lookup on the same
                // input.
                return YoutubeChannelHelper.c4HeaderOf((JsonObject) value);
            case 15:
                return YoutubeChannelHelper.pageHeaderOf((JsonObject) value);
            case 16:
                return YoutubeChannelHelper.interactiveHeaderOf((JsonObject) value);
            case 17:
                return YoutubeChannelHelper.carouselHeaderOf((JsonObject) value);
            case 18:
                return YoutubeChannelHelper.headerOf((JsonObject) value);
            case 19:
                return YoutubeChannelHelper.metadataOf((JsonObject) value);
            case 20:
                return YoutubeChannelHelper.jsonOf((YoutubeChannelHelper.ChannelHeader) value);
            case 21:
                return YoutubeChannelHelper.contentsOf((JsonObject) value);
            case 22:
                return YoutubeChannelTabExtractor.tabOf((JsonObject) value);
            case 23:
                return YoutubeChannelTabExtractor.richItemOf((JsonObject) value);
            case 24:
                return YoutubeCommentsExtractor.commentOf((JsonObject) value);
            case 25:
                return YoutubeDescriptionHelper.htmlEscaped((String) value);
            case 26:
                // Case 26 passes the value through with no cast, so any type check is left to the
                // helper.
                return YoutubeMetaInfoHelper.asJsonObject(value);
            case 27:
                return YoutubeMixPlaylistExtractor.playlistOf((JsonObject) value);
            case 28:
                return YoutubeMusicSearchExtractor.itemOf((JsonObject) value);
            default:
                // The default branch casts to JsonObject like most others, so an unknown selector
                // with a non-JsonObject input fails with ClassCastException.
                return YoutubeMusicSearchExtractor.columnsOf((JsonObject) value);
        }
    }
}
