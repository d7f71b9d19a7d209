/*
 * Stand-in for NewPipe Extractor's YouTube channel tab reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import java.util.Optional;

public class YoutubeChannelTabExtractor {
    public static JsonObject tabOf(JsonObject item) {
        return item.getObject("tabRenderer");
    }

    public static JsonObject richItemOf(JsonObject item) {
        return item.getObject("richItemRenderer");
    }

    public static boolean isTab(JsonObject item) {
        return item.has("tabRenderer");
    }

    public static boolean isRichItem(JsonObject item) {
        return item.has("richItemRenderer");
    }

    public static boolean isSelected(JsonObject tab) {
        return tab.getObject("tabRenderer").getBoolean("selected");
    }

    public static <T> T valueOrNull(Optional<T> value) {
        return value.orElse(null);
    }
}
