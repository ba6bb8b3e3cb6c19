package listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.renvezo.picspro.dashboard.NeonEffectActivity;

import java.util.Set;

/**
 * The person mask of the neon screen. No segmentation model is served, so the label map comes
 * from the segmentation foreground already on the host activity: a pixel is person (label 1) where
 * that foreground is opaque and background (label 0) where it is transparent. The last source and
 * result are kept so that a run on the same photo reuses them.
 */
public class ColorEffectListener {
    /**
     * Mask colour per label: background transparent, person opaque.
     */
    public static int[] primaryMode = {Color.TRANSPARENT, Color.BLACK};
    public static int[] colorIndices = {Color.TRANSPARENT, Color.WHITE};
    /**
     * Must be set before renderMask or applyPoints runs.
     */
    public static NeonEffectActivity hostActivity;
    public Bitmap lastSource;
    public Bitmap lastResult;

    /**
     * Fills labels (width by height) from the alpha of the host's segmentation foreground and
     * writes each label's palette colour into out; false when there is no foreground.
     */
    public boolean renderMask(int width, int height, int[] labels, Bitmap out, int[] palette) {
        Bitmap foreground = hostActivity.resultBitmap;
        if (foreground == null) {
            return false;
        }
        // labels needs at least width × height entries; out must be mutable and at least width by
        // height.
        int[] pixels = new int[width * height];
        // A scaled copy, so the foreground does not need to be width by height.
        Bitmap.createScaledBitmap(foreground, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha from 128 to 255 counts as person; anything lower counts as background.
            labels[i] = Color.alpha(pixels[i]) >= 128 ? 1 : 0;
            // palette needs an entry for both labels, 0 and 1.
            pixels[i] = palette[labels[i]];
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return true;
    }

    /**
     * Marks the brush points (mask pixels) as person, each as a dot of the brush's radius; a null
     * mask is left alone.
     */
    public void applyPoints(Bitmap mask, Set points) {
        if (mask == null) {
            return;
        }
        // Drawing needs a mutable mask; a Canvas on an immutable bitmap throws.
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint();
        paint.setColor(primaryMode[1]);
        // A raw Set: every element must be a PointF, or the cast throws.
        for (Object point : points) {
            PointF pointF = (PointF) point;
            // The radius is read from the host's brush view at each call.
            canvas.drawCircle(pointF.x, pointF.y, hostActivity.brushView.brushRadius, paint);
        }
    }
}
