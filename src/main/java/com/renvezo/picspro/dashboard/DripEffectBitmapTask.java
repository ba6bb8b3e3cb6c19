package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Fits the loaded photo into the drip preview box by its orientation, then starts the cut-out of
 * the person from the fitted bitmap.
 */
public final class DripEffectBitmapTask extends CustomTarget<Bitmap> {

    public final DripEffectActivity activity;

    public DripEffectBitmapTask(DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap fitted;
        // Equal sides fall through to the square case. Each branch passes a different box from the
        // activity.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Landscape: the full available width
            fitted = DripEffectActivity.resizeBitmap(this.activity, bitmap, this.activity.mainWidth, this.activity.mainHeight);
        } else if (bitmap.getHeight() > bitmap.getWidth()) {
            // Portrait: the full available height
            fitted = DripEffectActivity.resizeBitmap(this.activity, bitmap, this.activity.scaledHeight, this.activity.availableHeight);
        } else {
            // Square: a square box as wide as the available width
            fitted = DripEffectActivity.resizeBitmap(this.activity, bitmap, this.activity.mainWidth, this.activity.mainWidth);
        }
        // Segmentation is given the fitted bitmap, never the loaded original.
        DripEffectActivity.segmentImage(this.activity, fitted);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
