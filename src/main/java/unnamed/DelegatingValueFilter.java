package unnamed;

import com.alibaba.fastjson2.filter.ValueFilter;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The ValueFilter built by ValueFilters, picked by kind: 0 chains two filters, 1 maps the values
 * of a named key with a function, 2 with a map, and any other kind maps the values of the keys a
 * predicate accepts.
 */
public final class DelegatingValueFilter implements ValueFilter {

    /**
     * Typed as Object because each kind stores different things: two filters, a key, a predicate,
     * a function or a map.
     */
    public final Object first;

    public final Object second;

    public final int kind;

    /**
     * The constructor overload only fixes the field types. kind alone picks the branch in apply,
     * so a mismatched kind fails there, not here.
     */
    public DelegatingValueFilter(ValueFilter after, ValueFilter before, int kind) {
        this.kind = kind;
        this.first = after;
        this.second = before;
    }

    public DelegatingValueFilter(String key, Function function, int kind) {
        this.kind = kind;
        this.first = key;
        this.second = function;
    }

    public DelegatingValueFilter(String key, Map map, int kind) {
        this.kind = kind;
        this.first = key;
        this.second = map;
    }

    public DelegatingValueFilter(Predicate predicate, Function function, int kind) {
        this.kind = kind;
        this.first = predicate;
        this.second = function;
    }

    @Override
    public Object apply(Object object, String name, Object value) {
        // The stored objects must match the kind, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                // second runs first, and its result goes to first.
                return ValueFilters.applyChained((ValueFilter) first, (ValueFilter) second, object, name, value);
            case 1:
                return ValueFilters.applyIfMatch((String) first, (Function) second, object, name, value);
            case 2:
                return ValueFilters.mapValue((String) first, (Map) second, object, name, value);
            // Kind 3, and any other kind not listed, including negatives, lands here.
            default:
                return ValueFilters.applyIfTest((Predicate) first, (Function) second, object, name, value);
        }
    }
}
