package app.effect;

/**
 * Scales each channel's distance from mid-grey by a factor; 1.0 leaves the picture as it is.
 */
public class ContrastEffect implements ImageEffect {
    public final float factor;

    public ContrastEffect(float factor) {
        this.factor = factor;
    }

    @Override
    public void apply(int[] argb, int width, int height) {
        // One lookup per level, since all three channels share the mapping. Example: factor 1.5
        // maps 0 to 0, 128 to 128, and 255 to 255 (318.75 clamped).
        int[] table = new int[256];
        for (int c = 0; c < 256; c++) {
            table[c] = BrightnessEffect.clamp((int) Math.round(((c / 255.0 - 0.5) * factor + 0.5) * 255));
        }
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xFF000000) | table[(c >> 16) & 0xFF] << 16 | table[(c >> 8) & 0xFF] << 8 | table[c & 0xFF];
        }
    }
}
