package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapValues {
    /**
     * Returns the BiMap's values through values_2.
     */
    public static Collection valuesView(BiMap biMap) {
        return biMap.values_2();
    }
}
