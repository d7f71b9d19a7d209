/*
 * Hands each incoming JSON object to a description helper, together with two lists fixed at
 * construction; the kind chooses which helper method runs.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.List;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;

public final class JsonConsumer implements Consumer {

    public final List left;
    public final List right;
    public final int kind;

    public JsonConsumer(List left, int kind, List right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 adds a link run; every other value adds a style run.
        switch (kind) {
            case 0:
                // Both branches cast the input, so anything other than a JsonObject throws
                // ClassCastException before the helper is reached.
                YoutubeDescriptionHelper.addLinkRun(this.left, this.right, (JsonObject) obj);
                break;
            default:
                YoutubeDescriptionHelper.addStyleRun(this.left, this.right, (JsonObject) obj);
                break;
        }
    }
}
