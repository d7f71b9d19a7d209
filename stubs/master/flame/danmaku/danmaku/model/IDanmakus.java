/*
 * Stand-in for DanmakuFlameMaster's collection of danmaku, in the order they are shown.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    int size();

    Collection<BaseDanmaku> getCollection();
}
