/*
 * Glide target that pairs a stored source bitmap with a newly loaded mask bitmap. It passes both,
 * source first, to applyShapeMask on the drip activity it reaches through its owning
 * DripBitmapCallback.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DripProcessCallback extends CustomTarget<Bitmap> {
    public final DripBitmapCallback owner;
    /**
     * Kept from construction, because onResourceReady receives only the mask.
     */
    public final Bitmap sourceBitmap;

    public DripProcessCallback(DripBitmapCallback owner, Bitmap sourceBitmap) {
        this.owner = owner;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onResourceReady(Bitmap maskBitmap, Transition<? super Bitmap> transition) {
        this.owner.activity.applyShapeMask(this.sourceBitmap, maskBitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
