package unnamed;

import com.alibaba.fastjson.parser.ObjectDeserializer;

/**
 * Default implementation for a fastjson deserializer interface method.
 */
public final class DeserializerDefaults {

    /**
     * Default implementation returns 0.
     */
    @Deprecated
    public static int getFastMatchToken(ObjectDeserializer deserializer) {
        // Always 0, whatever deserializer is passed.
        return 0;
    }
}
