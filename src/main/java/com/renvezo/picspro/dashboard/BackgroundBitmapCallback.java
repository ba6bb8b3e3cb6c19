package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;

/**
 * Sets the loaded bitmap as the background, sizing it by its shape.
 */
public final class BackgroundBitmapCallback extends b3.f_2<Bitmap> {

    public final ImageAutoCutActivity activity;

    public BackgroundBitmapCallback(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        Bitmap bitmap = (Bitmap) o;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // Landscape and portrait images are scaled to their layout size; a square image keeps its
        // size and sets a square layout.
        if (height != width) {
            if (width > height) {
                this.activity.bgImage.setImageBitmap(ImageAutoCutActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.landscapeWidth, this.activity.landscapeHeight));
            } else {
                this.activity.bgImage.setImageBitmap(ImageAutoCutActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.portraitWidth, this.activity.portraitHeight));
            }
            this.activity.refreshLayout();
            return;
        }
        // Square layout is screen width minus 40 px on each side; on a 1080 px screen that is 1040
        // by 1040.
        this.activity.setMainLayoutSize(screenWidth - 40, screenWidth - 40);
        this.activity.bgImage.setImageBitmap(bitmap);
        this.activity.refreshLayout();
    }
}
