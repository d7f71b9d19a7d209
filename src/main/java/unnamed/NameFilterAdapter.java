/*
 * Adapts a PropertyNamingStrategy (mode 0) or a Function (any other mode) to fastjson2's
 * NameFilter by passing the object, property name and value to the matching NameFilters helper.
 * The stored value must fit the mode, or process throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson2.PropertyNamingStrategy;
import com.alibaba.fastjson2.filter.NameFilter;

import java.util.function.Function;

public final class NameFilterAdapter implements NameFilter {
    public final int mode;
    public final Object value;

    public NameFilterAdapter(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final String process(Object object, String name, Object value) {
        switch (mode) {
            case 0:
                // The parameter value is the property's value and shadows the field, so the
                // strategy or function must be read as this.value.
                return NameFilters.applyNamingStrategy((PropertyNamingStrategy) this.value, object, name, value);
            default:
                return NameFilters.applyFunction((Function) this.value, object, name, value);
        }
    }
}
