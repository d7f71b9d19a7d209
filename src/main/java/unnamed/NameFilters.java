/*
 * Builds fastjson2 NameFilters that rename properties. One adapter applies a
 * PropertyNamingStrategy by passing its name to BeanUtils.fieldName, and another applies a user
 * function to the name. The static apply methods ignore the object and value arguments.
 */
package unnamed;

import com.alibaba.fastjson2.PropertyNamingStrategy;
import com.alibaba.fastjson2.filter.NameFilter;
import com.alibaba.fastjson2.util.BeanUtils;

import java.util.function.Function;

/**
 * <p>Factories for fastjson2 {@link NameFilter}s.</p>
 */
public final class NameFilters {

    public static String applyNamingStrategy (
            PropertyNamingStrategy propertyNamingStrategy,
            Object object,
            String name,
            Object value
    ) {
        return BeanUtils.fieldName(name, propertyNamingStrategy.name());
    }

    public static String applyFunction (Function function, Object object, String name, Object value) {
        return (String) CollectionUtils.applyFunction(name, function);
    }

    public static NameFilter ofNamingStrategy(PropertyNamingStrategy naming) {
        return new NameFilterAdapter(naming, 0);
    }

    public static NameFilter ofFunction(Function<String, String> function) {
        return new NameFilterAdapter(function, 1);
    }

    public static NameFilter chain(NameFilter first, NameFilter second) {
        // second receives the name already renamed by first, so swapping the arguments can change
        // the result.
        return (object, name, value) ->
                second.process(object, first.process(object, name, value), value);
    }
}
