/*
 * Receives the decoded upper image from Glide, fits it to the activity's layout by its orientation
 * and shows it in upperImage. It then passes the path it was built with to
 * loadBackgroundAndCutout. Wider bitmaps use the landscape size and taller ones the portrait size,
 * while a square bitmap is shown unscaled after the layout becomes a square whose sides are the
 * screen width less 40.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class UpperImageBitmapCallback extends CustomTarget<Bitmap> {
    public final ImageAutoCutActivity activity;
    public final String imagePath;

    public UpperImageBitmapCallback(ImageAutoCutActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // The stored path goes on to loadBackgroundAndCutout in both branches, so the next loading
        // step starts only after this image is in place.
        String backgroundImagePath = this.imagePath;
        if (height != width) {
            if (width > height) {
                this.activity.upperImage.setImageBitmap(ImageAutoCutActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.landscapeWidth, this.activity.landscapeHeight));
            } else {
                this.activity.upperImage.setImageBitmap(ImageAutoCutActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.portraitWidth, this.activity.portraitHeight));
            }
            this.activity.loadBackgroundAndCutout(backgroundImagePath);
            return;
        }
        this.activity.setMainLayoutSize(screenWidth - 40, screenWidth - 40);
        this.activity.upperImage.setImageBitmap(bitmap);
        this.activity.loadBackgroundAndCutout(backgroundImagePath);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
