/*
 * Stand-in for DanmakuFlameMaster's item: one comment with its style, shown from its time for its duration on the
 * clock of its timer.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_SPECIAL = 7;

    private final int type;
    private long time;
    private DanmakuTimer mTimer;
    public Duration duration;
    public CharSequence text;
    public int index;
    public GlobalFlagValues flags;
    public int textColor;
    public int textShadowColor;
    public float textSize;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimer(DanmakuTimer timer) {
        this.mTimer = timer;
    }

    /** Not shown yet: the clock has not reached the item's time. */
    public boolean isLate() {
        return mTimer.currMillisecond < time;
    }

    /** Shown already: the clock has passed the item's time by more than its duration. */
    public boolean isTimeOut() {
        return mTimer.currMillisecond - time > duration.value;
    }
}
