/*
 * Function that binds one string and, on apply, passes it with the input to one of eight NewPipe
 * extractor helpers chosen by kind, returning that helper's result. The input's runtime type must
 * fit the chosen kind: ImageSuffix for the image URL kinds, JsonObject for the JSON kinds, a
 * Map.Entry for 4 and a String for 5.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampExtractorHelper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.peertube.PeertubeParsingHelper;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.utils.ImageSuffix;
import org.schabi.newpipe.extractor.utils.Utils;

public final class ExtractorFunction implements Function {
    /**
     * Always becomes the helper's first argument; the applied object is always its second.
     */
    public final String argument;
    /**
     * 0 Bandcamp, 1 media.ccc live, 2 PeerTube, 3 SoundCloud, 4 Utils.joinEntry, 5 YouTube
     * description, 6 YouTube mix; any other value goes to YoutubeStreamExtractor.pairWith.
     */
    public final int kind;

    public ExtractorFunction(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BandcampExtractorHelper.imageUrl(this.argument, (ImageSuffix) obj);
            case 1:
                return MediaCCCLiveStreamExtractor.urlsOf(this.argument, (JsonObject) obj);
            case 2:
                return PeertubeParsingHelper.imageUrl(this.argument, (JsonObject) obj);
            case 3:
                return SoundcloudParsingHelper.imageUrl(this.argument, (ImageSuffix) obj);
            case 4:
                return Utils.joinEntry(this.argument, (Map.Entry) obj);
            case 5:
                return YoutubeDescriptionHelper.linkTo(this.argument, (String) obj);
            case 6:
                return YoutubeMixPlaylistExtractor.imageUrl(this.argument, (ImageSuffix) obj);
            // Negative and out-of-range kinds land here too, and the cast throws
            // ClassCastException unless the input is a JsonObject.
            default:
                return YoutubeStreamExtractor.pairWith(this.argument, (JsonObject) obj);
        }
    }
}
