/*
 * Stand-in for NewPipe Extractor's YouTube channel page reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import java.util.List;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;

public class YoutubeChannelExtractor {
    public static boolean isTab(JsonObject item) {
        return item.has("tabRenderer");
    }

    public static boolean isNotEmpty(JsonArray items) {
        return !items.isEmpty();
    }

    public static JsonObject tabOf(JsonObject item) {
        return item.getObject("tabRenderer");
    }

    public static JsonObject endpointOf(JsonObject item) {
        return item.getObject("endpoint");
    }

    public static String nameOf(YoutubeChannelHelper.ChannelHeader header) {
        return header.json.getString("title");
    }

    public static JsonArray avatarsOf(YoutubeChannelHelper.ChannelHeader header) {
        return header.json.getObject("avatar").getArray("thumbnails");
    }

    public static ParsingException noChannelId() {
        return new ParsingException("Could not find the channel id");
    }

    public static ParsingException noChannelName() {
        return new ParsingException("Could not find the channel name");
    }

    public static void addTab(YoutubeChannelExtractor extractor, List<String> tabs, String channelUrl, String tabName) {
        tabs.add(channelUrl + "/" + tabName);
    }

    public static void addTabName(YoutubeChannelExtractor extractor, List<String> tabs, String tabName) {
        tabs.add(tabName);
    }

    /**
     * Adds the channel tab a tab renderer links to, named by the last part of its URL; the videos
     * tab goes first, as the channel page already holds its items.
     */
    public static void addTabOf(YoutubeChannelExtractor extractor, List<String> tabs, String channelId,
                                String channelName, String channelUrl, Object context, JsonObject tabRenderer) {
        String tabUrl = endpointOf(tabRenderer).getObject("commandMetadata")
                .getObject("webCommandMetadata").getString("url");
        if (tabUrl == null) {
            return;
        }
        String[] urlParts = tabUrl.split("/");
        if (urlParts.length == 0) {
            return;
        }
        String tabName = urlParts[urlParts.length - 1];
        if ("videos".equals(tabName)) {
            tabs.add(0, channelUrl + "/" + tabName);
        } else {
            addTab(extractor, tabs, channelUrl, tabName);
        }
    }
}
