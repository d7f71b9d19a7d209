package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders Map.Entry objects using the supplied comparator. Kind 0 compares the keys, as
 * Maps.Entry.comparingByKey(cmp) does, and any other kind compares the values, as
 * Maps.Entry.comparingByValue(cmp) does.
 */
public final class EntryComparator implements Comparator, Serializable {
    public final int kind;
    public final Comparator comparator;

    public EntryComparator(Comparator comparator, int kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Map.Entry, or the casts throw ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        switch (kind) {
            case 0:
                return this.comparator.compare(entry.getKey(), entry2.getKey());
            default:
                return this.comparator.compare(entry.getValue(), entry2.getValue());
        }
    }
}
