/*
 * Maps one input object to a derived value, with the operation picked by the final type number.
 * Cases 0–19 wrap or shrink collections and maps into unmodifiable or singleton views, and cases
 * 20–28 and the default read a property off a reflection object or a stack frame. The input is
 * cast to whatever the case expects, so a mismatched input throws ClassCastException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.function.Function;

public final class CollectionWrapperFunction implements Function {
    /**
     * Chosen once at construction; any value outside 0–28 reaches the default branch and reads
     * parameter types from a Method.
     */
    public final int type;

    public CollectionWrapperFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            // The unmodifiable wrappers are views: later changes to the input still show through
            // them, but writes through the result throw UnsupportedOperationException.
            case 0:
                return Collections.unmodifiableList((List) obj);
            case 1:
                return Collections.unmodifiableSet((Set) obj);
            case 2:
                return Collections.unmodifiableSortedSet((SortedSet) obj);
            case 3:
                return Collections.unmodifiableNavigableSet((NavigableSet) obj);
            case 4:
                // Cases 4–12 are ObjectReaderImplList's builder lambdas and 14–15
                // ObjectReaderImplListStr's, in the library's source order, written out.
                return Collections.singleton(((Collection) obj).iterator().next());
            // Only the first element is kept. An empty input throws IndexOutOfBoundsException here
            // and NoSuchElementException in the iterator-based cases 4, 6, 14 and 15.
            case 5:
                return Collections.singletonList(((List) obj).get(0));
            case 6:
                return Collections.singletonList(((Collection) obj).iterator().next());
            case 7:
                return Collections.unmodifiableList((List) obj);
            case 8:
                return Collections.unmodifiableCollection((Collection) obj);
            case 9:
                return Collections.unmodifiableList((List) obj);
            case 10:
                return Collections.unmodifiableSet((Set) obj);
            case 11:
                return Collections.unmodifiableSortedSet((SortedSet) obj);
            case 12:
                return Collections.unmodifiableNavigableSet((NavigableSet) obj);
            case 13:
                return Collections.unmodifiableNavigableSet((NavigableSet) obj);
            case 14:
                return Collections.singleton(((Collection) obj).iterator().next());
            case 15:
                return Collections.singletonList(((Collection) obj).iterator().next());
            case 16:
                return Collections.unmodifiableMap((Map) obj);
            case 17:
                return Collections.unmodifiableSortedMap((SortedMap) obj);
            case 18:
                return Collections.unmodifiableNavigableMap((NavigableMap) obj);
            case 19:
                // ObjectReaderImplMap's singleton-map builder: a map of the input's first entry.
                Map.Entry entry = (Map.Entry) ((Map) obj).entrySet().iterator().next();
                // For a map whose iterator yields a=1 before b=2 this gives {a=1}; an empty map
                // throws NoSuchElementException from next().
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            case 20:
                return ((Field) obj).getName();
            case 21:
                // Returns the type-argument array; for Map<String, Integer> that is [String,
                // Integer].
                return ((ParameterizedType) obj).getActualTypeArguments();
            case 22:
                // Null when the raw type is top-level, as for List<String>.
                return ((ParameterizedType) obj).getOwnerType();
            case 23:
                return ((ParameterizedType) obj).getRawType();
            case 24:
                // May be null when the frame carries no source file information.
                return ((StackTraceElement) obj).getFileName();
            case 25:
                return ((StackTraceElement) obj).getClassName();
            case 26:
                return ((StackTraceElement) obj).getMethodName();
            case 27:
                return ((Method) obj).getDeclaringClass();
            case 28:
                return ((Method) obj).getName();
            default:
                return ((Method) obj).getParameterTypes();
        }
    }
}
