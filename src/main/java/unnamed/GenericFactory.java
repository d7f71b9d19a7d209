/*
 * Fastjson creator hook that takes three values of any types and returns null.
 */
package unnamed;

import com.alibaba.fastjson2.annotation.JSONCreator;

public final class GenericFactory {
    @JSONCreator
    public static <L, M, R> Object create(L left, M middle, R right) {
        return null;
    }
}
