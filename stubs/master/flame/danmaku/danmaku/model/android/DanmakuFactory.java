/*
 * Stand-in for DanmakuFlameMaster's item factory: makes the item of a type, with the context's duration.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;

public class DanmakuFactory {

    public static final long DEFAULT_DURATION = 3800;

    /** The item of a known type (1, 4, 5, 6, 7), or null for any other. */
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        BaseDanmaku item;
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_SCROLL_LR:
                item = new BaseDanmaku(type);
                break;
            case BaseDanmaku.TYPE_SPECIAL:
                item = new SpecialDanmaku();
                break;
            default:
                return null;
        }
        item.duration = new Duration(context.duration);
        return item;
    }
}
