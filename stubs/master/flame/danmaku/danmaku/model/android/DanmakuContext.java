/*
 * Stand-in for DanmakuFlameMaster's context: the settings that one danmaku view and its parser share.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.GlobalFlagValues;

public class DanmakuContext {

    public final GlobalFlagValues mGlobalFlagValues = new GlobalFlagValues();
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public long duration = DanmakuFactory.DEFAULT_DURATION;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
