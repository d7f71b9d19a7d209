/*
 * Stand-in for DanmakuFlameMaster's shared flags: one object per context that every item of it points to.
 */
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
}
