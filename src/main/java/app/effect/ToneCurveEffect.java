/*
 * Builds four 256-entry lookup tables once in the constructor, using monotone cubic Hermite
 * interpolation through each curve's sorted points, so apply only indexes arrays. Each colour goes
 * through the master table, then through its own channel's table, and alpha is kept.
 */
package app.effect;

import app.curve.CurvePoint;

import java.util.Arrays;

/**
 * Tone curves: the master curve first, then one per channel. Each curve is a smooth monotone
 * (Fritsch-Carlson) line through its points; a null curve leaves its levels as they are.
 */
public class ToneCurveEffect implements ImageEffect {
    public final int[] rgb;
    public final int[] red;
    public final int[] green;
    public final int[] blue;

    public ToneCurveEffect(CurvePoint[] rgb, CurvePoint[] red, CurvePoint[] green, CurvePoint[] blue) {
        this.rgb = table(rgb);
        this.red = table(red);
        this.green = table(green);
        this.blue = table(blue);
    }

    @Override
    public void apply(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // The master table comes first: red 100 becomes red[rgb[100]].
            argb[i] = (c & 0xFF000000)
                    | red[rgb[(c >> 16) & 0xFF]] << 16
                    | green[rgb[(c >> 8) & 0xFF]] << 8
                    | blue[rgb[c & 0xFF]];
        }
    }

    /**
     * The curve's output for each level 0..255.
     */
    static int[] table(CurvePoint[] curve) {
        int[] table = new int[256];
        if (curve == null) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        // Sorting a clone leaves the caller's array in its own order.
        CurvePoint[] points = curve.clone();
        Arrays.sort(points, (a, b) -> Float.compare(a.x, b.x));
        int n = points.length;
        double[] slopes = new double[n];
        double[] secants = new double[n];
        for (int k = 0; k < n - 1; k++) {
            secants[k] = (points[k + 1].y - points[k].y) / (points[k + 1].x - points[k].x);
        }
        for (int k = 0; k < n; k++) {
            if (k == 0) {
                slopes[k] = secants[0];
            } else if (k == n - 1) {
                slopes[k] = secants[k - 1];
            } else {
                // At a peak or valley, where the neighbouring secants have opposite signs or one
                // is zero, the slope is 0 to avoid overshoot; otherwise the two secants are
                // averaged.
                slopes[k] = secants[k - 1] * secants[k] <= 0 ? 0 : (secants[k - 1] + secants[k]) / 2;
            }
        }
        for (int k = 0; k < n - 1; k++) {
            // A flat segment forces both of its end slopes to 0, so the curve stays flat there.
            if (secants[k] == 0) {
                slopes[k] = 0;
                slopes[k + 1] = 0;
            } else {
                double a = slopes[k] / secants[k];
                double b = slopes[k + 1] / secants[k];
                double s = a * a + b * b;
                // Slope ratios outside the circle of radius 3 are scaled onto it, which keeps the
                // segment monotone; a = b = 3 gives s = 18 and t ≈ 0.707, so both ratios become ≈
                // 2.12.
                if (s > 9) {
                    double t = 3 / Math.sqrt(s);
                    slopes[k] = t * a * secants[k];
                    slopes[k + 1] = t * b * secants[k];
                }
            }
        }
        int k = 0;
        for (int x = 0; x < 256; x++) {
            double y;
            // Levels before the first point or after the last point take that point's output.
            if (x <= points[0].x) {
                y = points[0].y;
            } else if (x >= points[n - 1].x) {
                y = points[n - 1].y;
            } else {
                while (x > points[k + 1].x) {
                    k++;
                }
                double h = points[k + 1].x - points[k].x;
                double t = (x - points[k].x) / h;
                double t2 = t * t;
                double t3 = t2 * t;
                // This is the Hermite basis in t over a segment of width h; the slopes are scaled
                // by h because t is normalised to 0..1.
                y = (2 * t3 - 3 * t2 + 1) * points[k].y + (t3 - 2 * t2 + t) * h * slopes[k]
                        + (-2 * t3 + 3 * t2) * points[k + 1].y + (t3 - t2) * h * slopes[k + 1];
            }
            table[x] = BrightnessEffect.clamp((int) Math.round(y));
        }
        return table;
    }
}
