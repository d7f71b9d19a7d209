package master.flame.danmaku.danmaku.model;

// SHELL: generated placeholder, to be replaced by the real class
public class Duration {
    public Duration(long a0) {}
    public Duration() {}
}
