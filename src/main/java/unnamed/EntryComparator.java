package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import java9.util.Maps;

/**
 * Orders Map.Entry objects using the supplied comparator. Kind 0 uses Maps.Entry.d and any other
 * kind uses Maps.Entry.c.
 */
public final class EntryComparator implements Comparator, Serializable {
    public final int kind;
    public final Comparator comparator;

    public EntryComparator(Comparator comparator, int i) {
        this.kind = i;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        // Both arguments must be Map.Entry, or the casts throw ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        switch (i) {
            case 0:
                return Maps.Entry.d(this.comparator, entry, entry2);
            default:
                return Maps.Entry.c(this.comparator, entry, entry2);
        }
    }
}
