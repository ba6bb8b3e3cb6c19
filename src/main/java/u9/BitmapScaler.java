package u9;

import android.graphics.Bitmap;

/**
 * Bitmap scaling for the neon screen.
 */
public final class BitmapScaler {
    /**
     * The bitmap scaled, with filtering, to exactly width by height; null stays null.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
