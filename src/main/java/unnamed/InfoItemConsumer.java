/*
 * Consumer that feeds items into a shared MultiInfoItemsCollector: kinds 0 and 1 pass a JSON
 * object and the collector to a service helper, and any other kind commits an extractor directly.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.function.Consumer;

import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCChannelTabExtractor;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudParsingHelper;

public final class InfoItemConsumer implements Consumer {
    public final MultiInfoItemsCollector collector;
    /**
     * 0 is media.ccc events and 1 is SoundCloud tracks; any other value expects an
     * InfoItemExtractor.
     */
    public final int kind;

    public InfoItemConsumer(MultiInfoItemsCollector collector, int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediaCCCChannelTabExtractor.collectEvent(this.collector, (JsonObject) obj);
                break;
            case 1:
                SoundcloudParsingHelper.collectTrack(this.collector, (JsonObject) obj);
                break;
            default:
                // No JSON parsing happens on this path, so the input must already be an extractor
                // or the cast throws.
                this.collector.commit((InfoItemExtractor) obj);
                break;
        }
    }
}
