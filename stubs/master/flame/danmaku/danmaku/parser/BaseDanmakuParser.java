/*
 * Stand-in for DanmakuFlameMaster's parser base: a subclass turns its source into items; the base holds what the
 * items are made with (the context, the shared timer, the displayer's density) and parses once.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {

    protected DanmakuContext mContext;
    protected DanmakuTimer mTimer;
    protected IDisplayer mDisp;
    protected float mDispDensity;
    private IDanmakus danmakus;

    public BaseDanmakuParser setDisplayer(IDisplayer displayer) {
        mDisp = displayer;
        // Only density here; the library's parser also reads the displayer's width and height.
        mDispDensity = displayer.getDensity();
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext context) {
        mContext = context;
        return this;
    }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) {
        mTimer = timer;
        return this;
    }

    public DanmakuTimer getTimer() {
        return mTimer;
    }

    /** The items of the source, parsed on the first call. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) danmakus = parse();
        return danmakus;
    }

    protected abstract IDanmakus parse();
}
