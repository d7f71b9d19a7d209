/*
 * Answers an auto-type lookup with null for every handler, hash, expected class and feature set.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;

public final class AutoTypeResolver {
    public static Class resolveAutoType(JSONReader.AutoTypeBeforeHandler handler, long hash, Class expectedClass, long features) {
        return null;
    }
}
