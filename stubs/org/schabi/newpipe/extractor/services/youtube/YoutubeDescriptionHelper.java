/*
 * Stand-in for NewPipe Extractor's YouTube description helpers: turning its attributed text into HTML.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;
import java.util.List;

public class YoutubeDescriptionHelper {
    public static String htmlEscaped(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static String linkTo(String url, String text) {
        return "<a href=\"" + url + "\">" + text + "</a>";
    }

    public static void addLinkRun(List<JsonObject> links, List<JsonObject> styles, JsonObject run) {
        links.add(run);
    }

    public static void addStyleRun(List<JsonObject> links, List<JsonObject> styles, JsonObject run) {
        styles.add(run);
    }
}
