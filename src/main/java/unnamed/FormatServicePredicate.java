/*
 * Matches each tested element against one stored id. Kind 0 casts it to MediaFormat and asks
 * MediaFormat.hasId; any other kind casts it to StreamingService and asks NewPipe.hasServiceId.
 */
package unnamed;

import java.util.function.Predicate;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;

public final class FormatServicePredicate implements Predicate {

    public final int kind;
    public final int value;

    /**
     * The id comes first and the kind second, the reverse of the field order.
     */
    public FormatServicePredicate(int id, int i) {
        kind=i;
        value = id;
    }

    @Override
    public final boolean test(Object predicate) {
        switch (kind) {
            case 0: return MediaFormat.hasId(value, (MediaFormat) predicate);
            default: return NewPipe.hasServiceId(value, (StreamingService) predicate);
        }

    }
}
