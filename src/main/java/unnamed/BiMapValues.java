package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapValues {
    /**
     * Returns the BiMap's values view.
     */
    public static Collection valuesView(BiMap biMap) {
        return biMap.values();
    }
}
