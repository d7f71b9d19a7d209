package master.flame.danmaku.controller;

// SHELL: generated placeholder, to be replaced by the real class
public interface IDanmakuView {
    boolean isPrepared();
    void start(long a0);
    void show();
    void hide();
}
