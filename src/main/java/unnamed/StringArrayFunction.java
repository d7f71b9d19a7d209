/*
 * Supplies String arrays through an IntFunction, such as a stream's toArray generator, by asking
 * Utils.newStringArray for the requested size.
 */
package unnamed;

import java.util.function.IntFunction;

import org.schabi.newpipe.extractor.utils.Utils;

public final class StringArrayFunction implements IntFunction {

    /**
     * Forwards the index unchanged to Utils.newStringArray.
     */
    @Override
    public final Object apply(int i) {
        return Utils.newStringArray(i);
    }
}
