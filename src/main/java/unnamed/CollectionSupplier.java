/*
 * Supplies a fresh mutable container for a stream collector, choosing by type among primitive
 * arrays, maps, sets, a list, summary statistics and a StringBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.function.Supplier;

public final class CollectionSupplier
        implements
        Supplier {

    /**
     * Picks the container: 0 to 13 match the switch cases, and any other value yields a
     * LinkedHashSet, so a new kind must get its own case before the fallback.
     */
    public final int type;

    public CollectionSupplier(
            int type) {
        this.type = type;
    }

    @Override
    public Object get() {
        // Each call creates a new instance, so suppliers never share state between accumulations.
        // The arrays are the containers of the summing and averaging collectors of Collectors.
        switch (this.type) {
            case 0: {
                // A one-slot int array acts as a mutable box the accumulator can update in place,
                // since a lambda cannot reassign a captured int.
                return new int[1];
            }
            case 1: {
                return new HashMap();
            }
            case 2: {
                return new ConcurrentHashMap();
            }
            case 3: {
                return new long[1];
            }
            case 4: {
                return new DoubleSummaryStatistics();
            }
            case 5: {
                return new IntSummaryStatistics();
            }
            case 6: {
                return new LongSummaryStatistics();
            }
            case 7: {
                return new ArrayList();
            }
            case 8: {
                // Double arrays start zero-filled, so every slot begins as a zero partial result.
                return new double[3];
            }
            case 9: {
                // Types 9 and 12 both produce a zeroed two-long array; callers tell them apart
                // only by type.
                return new long[2];
            }
            case 10: {
                return new StringBuilder();
            }
            case 11: {
                return new HashSet();
            }
            case 12: {
                return new long[2];
            }
            case 13: {
                return new double[4];
            }
        }
        return new LinkedHashSet();
    }
}
