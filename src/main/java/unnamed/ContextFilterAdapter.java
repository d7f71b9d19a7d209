/*
 * Bridges fastjson2 to the fastjson 1.x filter API by wrapping the fastjson2 BeanContext in a 1.x
 * BeanContext and returning the filter's result unchanged.
 */
package unnamed;

import com.alibaba.fastjson.serializer.ContextValueFilter;
import com.alibaba.fastjson2.filter.BeanContext;

public final class ContextFilterAdapter {
    public static Object processWithContext(ContextValueFilter filter, BeanContext context, Object obj, String s, Object obj2) {
        return filter.process(new com.alibaba.fastjson.serializer.BeanContext(context), obj, s, obj2);
    }
}
