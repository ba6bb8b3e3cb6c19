/*
 * Glide target that fills the two static spiral views of NeonEffectActivity. The front view gets
 * the bitmap given at construction and the back view gets the newly loaded one. It then hides the
 * loader view of the activity reached through its GlideBitmapCallback owner.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.callbacks.GlideBitmapCallback;

public final class NeonFrontBackCallback extends CustomTarget<Bitmap> {
    public final GlideBitmapCallback owner;
    /**
     * Kept from construction, because onResourceReady receives only the newly loaded bitmap.
     */
    public final Bitmap bitmap;

    public NeonFrontBackCallback(GlideBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition) {
        NeonEffectActivity.frontSpiralView.setImageBitmap(this.bitmap);
        NeonEffectActivity.backSpiralView.setImageBitmap(thumb);

        this.owner.activity.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
