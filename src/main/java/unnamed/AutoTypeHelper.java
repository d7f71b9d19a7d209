package unnamed;

import com.alibaba.fastjson.parser.ParserConfig;

public final class AutoTypeHelper {
    /**
     * Narrowing the long to int keeps only its low 32 bits.
     */
    public static Class checkAutoType(ParserConfig.AutoTypeCheckHandler autoTypeCheckHandler, String str, Class cls, long j) {
        return autoTypeCheckHandler.handler(str, cls, (int) j);
    }

    /**
     * Always returns null and ignores every argument.
     */
    public static Class resolveWithoutHandler(ParserConfig.AutoTypeCheckHandler autoTypeCheckHandler, long j, Class cls, long j2) {
        return null;
    }
}
