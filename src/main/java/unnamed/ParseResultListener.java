package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ParseResultListener {
    public Object danmaku;
    public Object getPosition() { return null; }
    public void getTime() {}
    public boolean isPlaying() { return false; }
    public static Object normalize(java.util.Map a0) { return null; }
    public void onParseError() {}
    public void onParseSuccess(java.util.Map a0, String a1, String a2) {}
}
