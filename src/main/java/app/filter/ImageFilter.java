package app.filter;

import android.graphics.Bitmap;

import app.effect.ImageEffect;

import java.util.ArrayList;

/**
 * An ordered chain of effects run on a bitmap's pixels; with no effects it leaves the bitmap as it
 * is (the "Normal" entry).
 */
public class ImageFilter {
    public final ArrayList<ImageEffect> effects = new ArrayList<>();

    public ImageFilter() {
    }

    /**
     * The name only labels the filter where it is built; it is not kept.
     */
    public ImageFilter(String name) {
    }

    public void addEffect(ImageEffect effect) {
        effects.add(effect);
    }

    /**
     * Runs the effects in the order they were added. An immutable or non-ARGB_8888 bitmap is
     * copied first; otherwise the given bitmap is changed and returned.
     */
    public Bitmap apply(Bitmap bitmap) {
        // Returns the same instance unchanged when there is nothing to run.
        if (bitmap == null || effects.isEmpty()) {
            return bitmap;
        }
        // setPixels needs a mutable bitmap, and the int buffer holds ARGB_8888 values.
        if (!bitmap.isMutable() || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // All effects share one buffer, so each sees the output of the one before and order
        // matters.
        for (ImageEffect effect : effects) {
            effect.apply(pixels, width, height);
        }
        // Only this write changes the bitmap. The effects work on the extracted pixel array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
