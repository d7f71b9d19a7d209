/*
 * Stand-in for DanmakuFlameMaster's duration: how long an item stays on screen, in milliseconds.
 */
package master.flame.danmaku.danmaku.model;

public class Duration {

    public long value;

    public Duration(long value) {
        this.value = value;
    }
}
