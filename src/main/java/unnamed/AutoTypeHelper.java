/*
 * Static helpers for fastjson auto-type resolution. One hands the check to a handler, and the
 * other returns null without using its arguments.
 */
package unnamed;

import com.alibaba.fastjson.parser.ParserConfig;

public final class AutoTypeHelper {
    public static Class checkAutoType(ParserConfig.AutoTypeCheckHandler autoTypeCheckHandler, String typeName, Class expectClass, long features) {
        // The (int) cast drops the upper 32 bits of features before the handler sees them.
        return autoTypeCheckHandler.handler(typeName, expectClass, (int) features);
    }

    public static Class resolveWithoutHandler(ParserConfig.AutoTypeCheckHandler autoTypeCheckHandler, long typeNameHash, Class expectClass, long features) {
        return null;
    }
}
