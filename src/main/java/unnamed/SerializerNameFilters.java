/*
 * fastjson NameFilter factories: one renames properties by a naming strategy, and the other chains
 * two filters.
 */
package unnamed;

import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson2.util.BeanUtils;

public final class SerializerNameFilters {
    public static NameFilter namingFilter(PropertyNamingStrategy propertyNamingStrategy) {
        return (object, name, value) -> BeanUtils.fieldName(name, propertyNamingStrategy.name());
    }

    public static NameFilter concatFilters(NameFilter first, NameFilter second) {
        // The name that first outputs becomes the name that second receives; object and value pass
        // to both unchanged.
        return (object, name, value) -> second.process(object, first.process(object, name, value), value);
    }
}
