package unnamed;

import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson2.util.BeanUtils;

public final class SerializerNameFilters {
    public static NameFilter namingFilter(PropertyNamingStrategy propertyNamingStrategy) {
        // Renames each property with the strategy's name; the object and value arguments are
        // ignored.
        return (object, string, object2) -> BeanUtils.fieldName(string, propertyNamingStrategy.name());
    }

    public static NameFilter concatFilters(NameFilter nameFilter, NameFilter nameFilter2) {
        // Runs the first filter and feeds its result name into the second.
        return (object, string, object2) -> nameFilter2.process(object, nameFilter.process(object, string, object2), object2);
    }
}
