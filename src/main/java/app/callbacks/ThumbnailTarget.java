/*
 * Glide target that, once a bitmap arrives, passes the stored bitmap and the loaded one, in that
 * order, to applyShapeMask on the holder's activity.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.renvezo.picspro.dashboard.DripBitmapCallback;

public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final DripBitmapCallback holder;
    public final Bitmap bitmap;

    public ThumbnailTarget(DripBitmapCallback holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap thumbnail = (Bitmap) resource;
        holder.activity.applyShapeMask(this.bitmap, thumbnail);
    }

    /**
     * The target keeps no reference to the loaded bitmap, so there is nothing to release when the
     * load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
