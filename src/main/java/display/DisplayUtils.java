package display;

import android.content.Context;

/**
 * Screen measures.
 */
public final class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
