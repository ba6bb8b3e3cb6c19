/*
 * Glide target for the source photo. It puts the photo in the drip activity's background view,
 * then starts a second Glide load of the selected effect as a bitmap. That second load is handed a
 * ThumbnailTarget built with this callback and the source photo.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.callbacks.ThumbnailTarget;

public final class DripBitmapCallback extends CustomTarget<Bitmap> {

    public final DripEffectActivity activity;

    public DripBitmapCallback(final DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap sourceBitmap, Transition<? super Bitmap> transition) {
        this.activity.bgImage.setImageBitmap(sourceBitmap);

        RequestBuilder<Bitmap> thumbReq = Glide
                .with(this.activity)
                .asBitmap()
                .load(this.activity.selectedEffect);

        // The source bitmap travels with the new target, because the effect load's own callback
        // receives only the effect image.
        thumbReq.into(new ThumbnailTarget(this, sourceBitmap));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
