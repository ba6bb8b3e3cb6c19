package app.curve;

/**
 * A knot of a tone curve: input level x maps to output level y, both on 0..255.
 */
public class CurvePoint {
    /**
     * Nothing here checks the 0..255 range. ToneCurveEffect sorts the points by x itself.
     */
    public final float x;
    public final float y;

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
