package app.effect;

import android.content.Context;

/**
 * Darkens toward the edges: the inner half of the radius stays as it is, the corners are
 * multiplied by 1 - alpha / 255.
 */
public class VignetteEffect implements ImageEffect {
    public final int alpha;

    /**
     * The vignette is computed, so the context is not needed.
     */
    public VignetteEffect(int alpha, Context context) {
        this.alpha = alpha;
    }

    @Override
    public void apply(int[] argb, int width, int height) {
        // Centre of the pixel grid, so the distance from centre to corner pixel normalises to
        // exactly 1.
        double centreX = (width - 1) / 2.0;
        double centreY = (height - 1) / 2.0;
        double radius = Math.hypot(centreX, centreY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double d = Math.hypot(x - centreX, y - centreY) / radius;
                // t ramps from 0 at half the radius to 1 at the corners, then smoothstep eases it.
                // Example: alpha 128 at d = 0.75 gives a factor of about 0.75.
                double t = Math.max(0, Math.min(1, (d - 0.5) / 0.5));
                double factor = 1 - alpha / 255.0 * (t * t * (3 - 2 * t));
                // Row-major index, matching the stride ImageFilter uses.
                int i = y * width + x;
                int c = argb[i];
                argb[i] = (c & 0xFF000000)
                        | (int) Math.round(((c >> 16) & 0xFF) * factor) << 16
                        | (int) Math.round(((c >> 8) & 0xFF) * factor) << 8
                        | (int) Math.round((c & 0xFF) * factor);
            }
        }
    }
}
