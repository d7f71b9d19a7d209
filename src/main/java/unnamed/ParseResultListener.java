package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ParseResultListener {
    public master.flame.danmaku.ui.widget.DanmakuView danmaku;
    public long getPosition() { return 0; }
    public long getTime() { return 0; }
    public boolean isPlaying() { return false; }
    public static Object normalize(java.util.Map a0) { return null; }
    public void onParseError() {}
    public void onParseSuccess(java.util.Map a0, String a1, String a2) {}
}
