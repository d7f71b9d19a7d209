/*
 * Stand-in for DanmakuFlameMaster's item list: the items ordered by time, then by index, so that items of the
 * same time keep the order they were parsed in.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    public static final int ST_BY_TIME = 0;

    private final Object synchronizer = new Object();
    private final TreeSet<BaseDanmaku> items;

    /** Only ordering by time (ST_BY_TIME) is kept by this stand-in. */
    public Danmakus(int sortType) {
        items = new TreeSet<>(Comparator.comparingLong(BaseDanmaku::getTime).thenComparingInt(item -> item.index));
    }

    public Object obtainSynchronizer() {
        return synchronizer;
    }

    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
