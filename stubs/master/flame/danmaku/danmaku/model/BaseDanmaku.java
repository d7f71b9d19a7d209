package master.flame.danmaku.danmaku.model;

// SHELL: generated placeholder, to be replaced by the real class
public class BaseDanmaku {
    public Object flags;
    public Object index;
    public Object text;
    public Object textColor;
    public Object textShadowColor;
    public Object textSize;
    public boolean getType() { return false; }
    public void setTime(long a0) {}
}
