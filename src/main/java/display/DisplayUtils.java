package display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Screen measures and bitmap layering.
 */
public final class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A copy of base kept only where mask is opaque (mask's alpha applied to base, both drawn at
     * the origin); null when either is missing.
     */
    public static Bitmap applyLayer(Bitmap base, Bitmap mask) {
        if (base == null || mask == null) {
            return null;
        }
        // The result has base's size; any part of mask beyond it is cut off.
        Bitmap layered = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layered);
        canvas.drawBitmap(base, 0.0F, 0.0F, null);
        Paint paint = new Paint();
        // DST_IN keeps the destination (base) scaled by the source (mask) alpha, so a transparent
        // mask clears base.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        return layered;
    }
}
