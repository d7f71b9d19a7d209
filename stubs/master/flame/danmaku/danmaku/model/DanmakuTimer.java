package master.flame.danmaku.danmaku.model;

// SHELL: generated placeholder, to be replaced by the real class
public class DanmakuTimer {
    public void update(long a0) {}
}
