/*
 * Builds fastjson2 ValueFilters that rewrite a value during serialization, plus static apply
 * helpers that compute the rewritten value. The factories wrap their arguments in a
 * DelegatingValueFilter with a tag from 0 to 3. The helpers chain two filters, apply a function or
 * a map lookup when the key equals a name, or apply a function when a key predicate holds. A null
 * name or a null predicate matches every key, and a non-matching key gets its value back
 * unchanged.
 */
package unnamed;

import com.alibaba.fastjson2.filter.ValueFilter;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ValueFilters {
    /**
     * Note the argument swap: the filter holds after first, as ValueFilter.compose's lambda does;
     * before still runs first and its result is handed to after.
     */
    public static ValueFilter chain(ValueFilter before, ValueFilter after) {
        return new DelegatingValueFilter(after, before, 0);
    }

    public static Object applyChained(ValueFilter before, ValueFilter after, Object object, String key, Object value) {
        // The value passes through after first, then before: with after adding 1 and before
        // doubling, 3 becomes 8.
        return before.apply(object, key, after.apply(object, key, value));
    }

    public static Object applyIfMatch(String expectedKey, Function function, Object object, String key, Object value) {
        return (expectedKey == null || expectedKey.equals(key))
                ? function.apply(value)
                : value;
    }

    public static Object mapValue(String expectedKey, Map map, Object object, String key, Object value) {
        if (expectedKey == null || expectedKey.equals(key)) {
            Object mapped = map.get(value);
            // containsKey tells a key mapped to null, which returns null, from an absent key,
            // which returns the value unchanged: with the map {"a": "x"}, the value "a" gives "x"
            // and "b" stays "b".
            if (mapped != null || map.containsKey(value)) return mapped;
        }
        return value;
    }

    public static Object applyIfTest(Predicate predicate, Function function, Object object, String key, Object value) {
        return (predicate == null || MiscCompat.matches(key, predicate))
                ? function.apply(value)
                : value;
    }

    public static ValueFilter mapFilter(String key, Map map) {
        return new DelegatingValueFilter(key, map, 2);
    }

    public static ValueFilter functionFilter(String key, Function function) {
        return new DelegatingValueFilter(key, function, 1);
    }

    public static ValueFilter predicateFilter(Predicate<String> predicate, Function function) {
        return new DelegatingValueFilter(predicate, function, 3);
    }
}
