/*
 * Receives a bitmap decoded by Glide, fits it to the activity's layout by its orientation, shows
 * it in bgImage and then moves on to decodeSourceImage. Wider bitmaps are scaled to the stored
 * landscape size and taller ones to the portrait size, while a square bitmap is shown unscaled
 * after the layout itself is made square.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundBitmapCallback extends CustomTarget<Bitmap> {

    public final ImageAutoCutActivity activity;

    public BackgroundBitmapCallback(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        if (height != width) {
            if (width > height) {
                this.activity.bgImage.setImageBitmap(ImageAutoCutActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.landscapeWidth, this.activity.landscapeHeight));
            } else {
                this.activity.bgImage.setImageBitmap(ImageAutoCutActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.portraitWidth, this.activity.portraitHeight));
            }
            this.activity.decodeSourceImage();
            return;
        }
        // Both sides of the layout become the screen width less 40, so a 1080-pixel-wide screen
        // gives a 1040 by 1040 layout.
        this.activity.setMainLayoutSize(screenWidth - 40, screenWidth - 40);
        this.activity.bgImage.setImageBitmap(bitmap);
        this.activity.decodeSourceImage();
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
