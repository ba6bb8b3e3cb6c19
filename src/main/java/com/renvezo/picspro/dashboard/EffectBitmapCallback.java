/*
 * Glide target that sizes the loaded photo for EffectActivity and shows it in the background view.
 * A square photo turns the main layout into a horizontally centred square and is shown at its own
 * size. Landscape and portrait photos are first passed through EffectActivity.fitBitmapToLayout
 * with bounds the activity has already computed. The progress dialog is dismissed once the image
 * is set.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class EffectBitmapCallback extends CustomTarget<Bitmap> {

    public final EffectActivity activity;

    public EffectBitmapCallback(final EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(final Bitmap sourceBitmap, Transition<? super Bitmap> transition) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        if (width == height) {
            // Leaves a 40-pixel margin: on a 1080-pixel-wide screen the layout becomes 1040 by
            // 1040.
            int layoutSize = screenWidth - 40;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutSize, layoutSize);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.activity.mainLayout.setLayoutParams(layoutParams);

            this.activity.bgImage.setImageBitmap(sourceBitmap);
            // This path dismisses without the isShowing check used below, then returns early.
            this.activity.progressDialog.dismiss();
            return;
        }

        // Case: Landscape (width > height)
        if (width > height) {
            // Landscape bounds are contentWidth for the width and scaledHeightFromWidth for the
            // height.
            Bitmap fitted = EffectActivity.fitBitmapToLayout(
                    this.activity, sourceBitmap, this.activity.contentWidth, this.activity.scaledHeightFromWidth);
            this.activity.bgImage.setImageBitmap(fitted);
        }
        // Case: Portrait (height > width)
        else {
            // For portrait the pair swaps: scaledWidthFromHeight bounds the width and
            // contentHeight bounds the height.
            Bitmap fitted = EffectActivity.fitBitmapToLayout(
                    this.activity, sourceBitmap, this.activity.scaledWidthFromHeight, this.activity.contentHeight);
            this.activity.bgImage.setImageBitmap(fitted);
        }

        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
