/*
 * Stand-in for DanmakuFlameMaster's positioned item (type 7): it moves from a begin point to an end point, may be
 * rotated and fades by its alphas.
 */
package master.flame.danmaku.danmaku.model;

public class SpecialDanmaku extends BaseDanmaku {

    public float beginX;
    public float beginY;
    public float endX;
    public float endY;
    public float deltaX;
    public float deltaY;
    public float rotationZ;
    public float rotationY;
    public boolean isQuadraticEaseOut;
    private float[] alphas;

    public SpecialDanmaku() {
        super(TYPE_SPECIAL);
    }
}
