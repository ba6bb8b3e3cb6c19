package app.callbacks;

import android.graphics.Bitmap;

import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.dashboard.NeonFrontBackCallback;

/**
 * Loads the image at {@code imageUrl} as a bitmap and hands it to
 * {@link NeonFrontBackCallback} together with the received bitmap.
 */
public final class GlideBitmapCallback extends b3.f_2<Bitmap> {
    /**
     * The activity passed to Glide ties the image load to this activity's lifecycle.
     */
    public final NeonEffectActivity activity;
    public final String imageUrl;

    public GlideBitmapCallback(NeonEffectActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void a(Object n) {
        Bitmap bitmap = (Bitmap) n;
        com.bumptech.glide.n_2<Bitmap> interlacer = com.bumptech.glide.b_2.c(activity)
                .c(activity)
                .i()
                .A(imageUrl);
        // The same request object is passed both as the request and as the second argument.
        interlacer.y(new NeonFrontBackCallback(this, bitmap), interlacer);
    }
}
