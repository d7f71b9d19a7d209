package master.flame.danmaku.danmaku.model.android;

// SHELL: generated placeholder, to be replaced by the real class
public class Danmakus {
    public Danmakus(int a0) {}
    public Danmakus() {}
    public void addItem(master.flame.danmaku.danmaku.model.BaseDanmaku a0) {}
    public Object obtainSynchronizer() { return null; }
}
