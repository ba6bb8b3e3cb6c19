package app.effect;

/**
 * Replaces each colour by its luma: 0.299 R + 0.587 G + 0.114 B.
 */
public class GrayscaleEffect implements ImageEffect {

    @Override
    public void apply(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // The weights sum to 1, so white stays 255. Pure red gives 76.
            int y = (int) Math.round(0.299 * ((c >> 16) & 0xFF) + 0.587 * ((c >> 8) & 0xFF) + 0.114 * (c & 0xFF));
            argb[i] = (c & 0xFF000000) | y << 16 | y << 8 | y;
        }
    }
}
