package display;

import android.graphics.Bitmap;

/**
 * Bitmap scaling for the neon screen.
 */
public final class BitmapScaler {
    /**
     * The bitmap scaled, with filtering, to exactly width by height.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept. width and height must both be above 0, or it throws.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
