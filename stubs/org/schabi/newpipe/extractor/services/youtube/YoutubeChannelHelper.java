/*
 * Stand-in for NewPipe Extractor's YouTube channel helpers: finding the header of a channel page, of whichever kind it is.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubeChannelHelper {

    public static final class ChannelHeader {
        public final JsonObject json;

        public ChannelHeader(JsonObject json) {
            this.json = json;
        }
    }

    public static JsonObject c4HeaderOf(JsonObject item) {
        return item.getObject("c4TabbedHeaderRenderer");
    }

    public static JsonObject pageHeaderOf(JsonObject item) {
        return item.getObject("pageHeaderRenderer");
    }

    public static JsonObject interactiveHeaderOf(JsonObject item) {
        return item.getObject("interactiveTabbedHeaderRenderer");
    }

    public static JsonObject carouselHeaderOf(JsonObject item) {
        return item.getObject("carouselHeaderRenderer");
    }

    public static JsonObject metadataOf(JsonObject item) {
        return item.getObject("channelMetadataRenderer");
    }

    public static JsonArray contentsOf(JsonObject item) {
        return item.getArray("contents");
    }

    public static ChannelHeader headerOf(JsonObject header) {
        return new ChannelHeader(header);
    }

    public static JsonObject jsonOf(ChannelHeader header) {
        return header.json;
    }

    public static boolean isC4Header(JsonObject item) {
        return item.has("c4TabbedHeaderRenderer");
    }

    public static boolean isPageHeader(JsonObject item) {
        return item.has("pageHeaderRenderer");
    }

    public static boolean isCarouselHeader(JsonObject item) {
        return item.has("carouselHeaderRenderer");
    }

    public static ParsingException noHeaderIn(JsonObject response) {
        return new ParsingException("Could not find a channel header in " + response);
    }

    public static ParsingException noChannelFound() {
        return new ParsingException("Could not find the channel");
    }
}
