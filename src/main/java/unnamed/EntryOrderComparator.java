package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import java9.util.Maps;

/**
 * Orders Map.Entry objects without a supplied comparator. Kind 0 uses Maps.Entry.b and any other
 * kind uses Maps.Entry.a.
 */
public final class EntryOrderComparator implements Comparator, Serializable {
    public final int kind;

    public EntryOrderComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        // Both arguments must be Map.Entry, or the casts throw ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        switch (i) {
            case 0:
                return Maps.Entry.b(entry, entry2);
            default:
                return Maps.Entry.a(entry, entry2);
        }
    }
}
