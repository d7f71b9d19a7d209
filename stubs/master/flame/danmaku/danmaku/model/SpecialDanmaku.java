package master.flame.danmaku.danmaku.model;

// SHELL: generated placeholder, to be replaced by the real class
public class SpecialDanmaku {
    public Object beginX;
    public Object beginY;
    public Object endX;
    public Object endY;
}
