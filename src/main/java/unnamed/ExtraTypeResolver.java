/*
 * Resolves every extra key to Object, ignoring the processor and the name.
 */
package unnamed;

import com.alibaba.fastjson2.filter.ExtraProcessor;

import java.lang.reflect.Type;

public final class ExtraTypeResolver {

    public static Type resolveExtraType(ExtraProcessor processor, String str) {
        return Object.class;
    }
}
