package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders Map.Entry objects without a supplied comparator. Kind 0 compares the keys, as
 * Maps.Entry.comparingByKey() does, and any other kind compares the values, as
 * Maps.Entry.comparingByValue() does.
 */
public final class EntryOrderComparator implements Comparator, Serializable {
    public final int kind;

    public EntryOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Map.Entry, or the casts throw ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        switch (kind) {
            case 0:
                return ((Comparable) entry.getKey()).compareTo(entry2.getKey());
            default:
                return ((Comparable) entry.getValue()).compareTo(entry2.getValue());
        }
    }
}
