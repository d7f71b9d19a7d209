package unnamed;

import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.function.Function;

import org.schabi.newpipe.extractor.timeago.PatternsHolder;

/**
 * Maps a {@link ChronoUnit} through {@link PatternsHolder}, or a map entry to its {@link ChronoUnit} key,
 * depending on {@code kind}.
 */
public final class ChronoUnitFunction implements Function {

    public final int kind;

    /**
     * 0 maps a ChronoUnit through PatternsHolder; any other value extracts a map entry's key.
     */
    public ChronoUnitFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return switch (kind) {
            case 0 ->  PatternsHolder.newPatternList(((ChronoUnit) value));
            // The key must be a ChronoUnit or the cast throws ClassCastException.
            default -> (ChronoUnit) ((Map.Entry) value).getKey();
        };
    }
}
