/*
 * Stand-in for NewPipe Extractor's YouTube reader of one video of a list.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public class YoutubeStreamInfoItemExtractor implements StreamInfoItemExtractor {

    private final JsonObject videoInfo;

    public YoutubeStreamInfoItemExtractor(JsonObject videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public String getName() {
        return YoutubeParsingHelper.textOf(videoInfo.getObject("title"));
    }

    @Override
    public String getUrl() {
        // Gives the bare video id in this stub, where the library returns a full watch URL built
        // from it.
        return videoInfo.getString("videoId");
    }

    @Override
    public DateWrapper getUploadDate() {
        // Always null here; the library usually parses a date from the listed upload time.
        return null;
    }

    public static boolean isBadge(JsonObject item) {
        return item.has("metadataBadgeRenderer");
    }

    public static boolean isLiveBadge(JsonObject badge) {
        return "BADGE_STYLE_TYPE_LIVE_NOW".equals(badge.getObject("metadataBadgeRenderer").getString("style"));
    }

    public static JsonObject badgeOf(JsonObject item) {
        return item.getObject("metadataBadgeRenderer");
    }
}
