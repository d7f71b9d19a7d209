/*
 * Stand-in for NewPipe Extractor's YouTube helpers: reading texts, links and images of its JSON.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.schabi.newpipe.extractor.Image;

public class YoutubeParsingHelper {
    public static boolean hasText(JsonObject item) {
        return item.has("simpleText");
    }

    /** A text object: its simpleText, or its runs joined. */
    public static String textOf(JsonObject text) {
        if (text.has("simpleText")) return text.getString("simpleText");
        StringBuilder builder = new StringBuilder();
        for (Object run : text.getArray("runs")) if (run instanceof JsonObject) builder.append(((JsonObject) run).getString("text", ""));
        return builder.toString();
    }

    public static JsonArray thumbnailsOf(JsonObject item) {
        return item.getObject("thumbnail").getArray("thumbnails");
    }

    public static String urlOf(JsonObject item) {
        return item.getString("url");
    }

    public static boolean hasNavigationEndpoint(JsonObject item) {
        return item.has("navigationEndpoint");
    }

    public static boolean hasUrl(JsonObject item) {
        return item.has("url");
    }

    public static boolean isHttpsUrl(String url) {
        return url.startsWith("https://");
    }

    public static List<Image> getImagesFromThumbnailsArray(JsonArray thumbnails) {
        List<Image> images = new ArrayList<>();
        for (Object thumbnail : thumbnails) {
            if (!(thumbnail instanceof JsonObject)) continue;
            JsonObject image = (JsonObject) thumbnail;
            // Copies each URL as given, unlike the library, which also skips empty URLs and turns
            // protocol-relative thumbnail URLs into https ones.
            images.add(new Image(image.getString("url"), image.getInt("height", Image.HEIGHT_UNKNOWN), image.getInt("width", Image.WIDTH_UNKNOWN)));
        }
        return images;
    }
}
