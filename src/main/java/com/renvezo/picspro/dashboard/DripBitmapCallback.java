package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;

import b3.ResultTarget;
import app.callbacks.ThumbnailTarget;

/**
 * Sets the loaded bitmap as the drip background, then loads the selected effect as a thumbnail
 * that receives this callback and the source bitmap.
 */
public final class DripBitmapCallback extends ResultTarget<Bitmap> {

    public final DripEffectActivity activity;

    public DripBitmapCallback(final DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object bitmap) {
        Bitmap sourceBitmap = (Bitmap) bitmap;
        // The background is shown before the effect request starts, so it appears even if that
        // request fails.
        this.activity.bgImage.setImageBitmap(sourceBitmap);

        com.bumptech.glide.n_2<Bitmap> thumbReq = com.bumptech.glide.b_2
                .c(this.activity)
                .c(this.activity)
                .i()
                .A(this.activity.selectedEffect);

        thumbReq.y(new ThumbnailTarget(this, sourceBitmap), thumbReq);
    }
}
