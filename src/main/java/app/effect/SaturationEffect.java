/*
 * Converts each pixel to HSL, scales S by level, clamps it and converts back in place, so hue,
 * lightness and alpha are kept.
 */
package app.effect;

/**
 * Multiplies the HSL saturation by a level, keeping hue and lightness; a level of 0 or less gives
 * grey.
 */
public class SaturationEffect implements ImageEffect {
    public final float level;

    public SaturationEffect(float level) {
        this.level = level;
    }

    @Override
    public void apply(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            double r = ((c >> 16) & 0xFF) / 255.0;
            double g = ((c >> 8) & 0xFF) / 255.0;
            double b = (c & 0xFF) / 255.0;
            double max = Math.max(r, Math.max(g, b));
            double min = Math.min(r, Math.min(g, b));
            double l = (max + min) / 2;
            double s = 0;
            double h = 0;
            // Grey pixels keep saturation and hue at 0, which also avoids dividing by d = 0.
            if (max != min) {
                double d = max - min;
                s = l > 0.5 ? d / (2 - max - min) : d / (max + min);
                if (max == r) {
                    // Hue is counted in sixths of the wheel; adding 6 keeps red-dominant hues with
                    // g below b positive, e.g. 5 to 6 before the division by 6.
                    h = (g - b) / d + (g < b ? 6 : 0);
                } else if (max == g) {
                    h = (b - r) / d + 2;
                } else {
                    h = (r - g) / d + 4;
                }
                h /= 6;
            }
            // Clamping to 0..1 means any level of 0 or less yields grey, and large levels stop at
            // full saturation.
            s = Math.max(0, Math.min(1, s * level));
            if (s == 0) {
                r = g = b = l;
            } else {
                double q = l < 0.5 ? l * (1 + s) : l + s - l * s;
                double p = 2 * l - q;
                r = hueToRgb(p, q, h + 1 / 3.0);
                g = hueToRgb(p, q, h);
                b = hueToRgb(p, q, h - 1 / 3.0);
            }
            argb[i] = (c & 0xFF000000) | (int) Math.round(r * 255) << 16 | (int) Math.round(g * 255) << 8 | (int) Math.round(b * 255);
        }
    }

    private static double hueToRgb(double p, double q, double t) {
        // One wrap is enough because h lies in 0..1 and callers shift it by at most a third.
        if (t < 0) t += 1;
        if (t > 1) t -= 1;
        if (t < 1 / 6.0) return p + (q - p) * 6 * t;
        if (t < 1 / 2.0) return q;
        if (t < 2 / 3.0) return p + (q - p) * (2 / 3.0 - t) * 6;
        return p;
    }
}
