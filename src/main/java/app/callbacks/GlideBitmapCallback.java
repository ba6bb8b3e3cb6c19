/*
 * Chains two Glide loads for NeonEffectActivity. When this target receives its first bitmap, it
 * starts a second load of imageUrl into a NeonFrontBackCallback target built from this target and
 * that first bitmap.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.dashboard.NeonFrontBackCallback;

/**
 * Loads the image at {@code imageUrl} as a bitmap and hands it to
 * {@link NeonFrontBackCallback} together with the received bitmap.
 */
public final class GlideBitmapCallback extends CustomTarget<Bitmap> {
    public final NeonEffectActivity activity;
    public final String imageUrl;

    public GlideBitmapCallback(NeonEffectActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The second request starts only after the first bitmap is ready, so the first bitmap is
        // already in hand when the second target is created.
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new NeonFrontBackCallback(this, bitmap));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
