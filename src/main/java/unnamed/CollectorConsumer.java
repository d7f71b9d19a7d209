/*
 * Routes one accepted value to one of five jobs chosen by kind, using firstArg and secondArg as
 * context captured at construction whose types depend on kind. Kind 0 copies JSONField names from
 * enum fields into a names array, and kinds 1 to 3 and the default pass the value, with their
 * captured collector, list or extractor, to static helpers of the SoundCloud and YouTube
 * extractors. Any kind other than 0 to 3 takes the default branch. Arguments that do not match the
 * kind fail only when accept runs, as a ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson2.annotation.JSONField;
import com.grack.nanojson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudPlaylistExtractor;
import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public final class CollectorConsumer implements Consumer {
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Fixed per instance; negative values and values above 3 fall to the default branch, not to an
     * error.
     */
    public final int kind;

    public CollectorConsumer(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The consumed value is a Field here, a String in case 3, and a JsonObject in the
                // other cases.
                // BeanUtils' getEnumAnnotationNames lambda, written out: a constant's JSONField name
                // other than its own goes into the names array at the constant's index.
                Field field = (Field) obj;
                // The constants array and the names array are parallel, so slot i of
                // annotationNames belongs to constant i and must exist for every constant index.
                Enum[] enumConstants = (Enum[]) this.firstArg;
                String[] annotationNames = (String[]) this.secondArg;
                String fieldName = field.getName();
                // Example: with constants [A, B] and a field named B carrying @JSONField(name =
                // "b"), the loop matches at i = 1 and sets annotationNames[1] to "b".
                for (int i = 0; i < enumConstants.length; i++) {
                    Enum e = enumConstants[i];
                    String enumName = e.name();
                    if (fieldName.equals(enumName)) {
                        JSONField annotation = field.getAnnotation(JSONField.class);
                        if (annotation != null) {
                            String annotationName = annotation.name();
                            // An empty annotation name, or one equal to the constant's own name,
                            // is skipped, so that slot keeps whatever it held before.
                            if (annotationName.length() != 0 && !annotationName.equals(enumName)) {
                                annotationNames[i] = annotationName;
                            }
                        }
                        // The loop stops at the first match even when the field has no annotation,
                        // because enum constant names are unique; a field that matches no constant
                        // changes nothing.
                        break;
                    }
                }
                return;
            case 1:
                SoundcloudPlaylistExtractor.collectTrack((StreamInfoItemsCollector) this.firstArg, (ArrayList) this.secondArg, (JsonObject) obj);
                return;
            case 2:
                SoundcloudStreamExtractor.addTranscodingUrl((SoundcloudStreamExtractor) this.firstArg, (List) this.secondArg, (JsonObject) obj);
                return;
            case 3:
                YoutubeChannelExtractor.addTabName((YoutubeChannelExtractor) this.firstArg, (ArrayList) this.secondArg, (String) obj);
                return;
            default:
                // Only here is firstArg a String and secondArg the collector, the reverse of the
                // layouts in cases 1 to 3.
                YoutubeMusicSearchExtractor.collectSong((String) this.firstArg, (MultiInfoItemsCollector) this.secondArg, (JsonObject) obj);
                return;
        }
    }
}
