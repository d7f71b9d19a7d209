/*
 * Value filter that sends each call to one of four ValueFilters helpers, chosen by index. It
 * passes the stored self and other after casting them to the types that helper takes.
 */
package unnamed;

import com.alibaba.fastjson2.filter.ValueFilter;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public final class FilterDelegate implements ValueFilter {

    public final Object self;

    public final Object other;

    public final int index;

    public FilterDelegate(Object self, Object other, int index) {
        this.index = index;
        this.self = self;
        this.other = other;
    }

    @Override
    public final Object apply(Object object, String name, Object value) {
        // Indexes 0 to 2 pick the chained, match and map helpers; any other value, negative
        // included, runs applyIfTest. A self or other of the wrong type fails with
        // ClassCastException when the filter is applied, not at construction.
        switch (this.index) {
            case 0:
                return ValueFilters.applyChained(
                    (ValueFilter) this.self, (ValueFilter) this.other, object, name, value);
            case 1:
                return ValueFilters.applyIfMatch(
                    (String) this.self, (Function) this.other, object, name, value);
            case 2:
                return ValueFilters.mapValue(
                    (String) this.self, (Map) this.other, object, name, value);
            default:
                return ValueFilters.applyIfTest(
                    (Predicate) this.self, (Function) this.other, object, name, value);
        }
    }
}
