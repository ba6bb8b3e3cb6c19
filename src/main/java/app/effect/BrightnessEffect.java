/*
 * Brightens or darkens pixels in place by adding one offset to each colour channel; alpha is kept.
 */
package app.effect;

/**
 * Adds a fixed offset to red, green and blue, clamped to 0..255.
 */
public class BrightnessEffect implements ImageEffect {
    public final int offset;

    public BrightnessEffect(int offset) {
        this.offset = offset;
    }

    @Override
    public void apply(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // Each channel is clamped before it is shifted back, so red 250 plus 20 stays 255
            // rather than carrying into the alpha byte.
            argb[i] = (c & 0xFF000000)
                    | clamp(((c >> 16) & 0xFF) + offset) << 16
                    | clamp(((c >> 8) & 0xFF) + offset) << 8
                    | clamp((c & 0xFF) + offset);
        }
    }

    static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
