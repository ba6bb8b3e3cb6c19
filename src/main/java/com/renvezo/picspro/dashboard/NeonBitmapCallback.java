/*
 * Glide target that sizes the loaded photo for NeonEffectActivity and shows it in the static
 * originalBackView. Only a square photo reshapes the main layout, into a centred square 40 pixels
 * narrower than the screen, and it is shown unresized. Landscape and portrait photos are resized
 * by NeonEffectActivity.resizeBitmap with bounds read from the activity. The loader view is hidden
 * after any of the three cases.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NeonBitmapCallback extends CustomTarget<Bitmap> {

    public final NeonEffectActivity activity;

    public NeonBitmapCallback(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int maxWidth = displayMetrics.widthPixels;
        int padding = 40;
        // On a 1080-pixel-wide screen this is 1040, used below for both sides of the square.
        int mainLayoutWidth = maxWidth - padding;

        // Case 1: Bitmap is perfectly square
        if (bitmapWidth == bitmapHeight) {

            // Make the main layout square
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(mainLayoutWidth, mainLayoutWidth);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.activity.mainLayout.setLayoutParams(layoutParams);
            NeonEffectActivity.originalBackView.setImageBitmap(bitmap);
        }

        // Case 2: Landscape bitmap (width > height)
        else if (bitmapWidth > bitmapHeight) {
            // Landscape bounds: layoutWidth is the target width and previewWidth the target
            // height.
            int targetViewWidth = this.activity.layoutWidth;
            int targetViewHeight = this.activity.previewWidth;

            // The resized copy replaces the local reference, so the view receives the resized
            // image.
            bitmap = NeonEffectActivity.resizeBitmap(
                    this.activity,
                    bitmap,
                    targetViewWidth,
                    targetViewHeight
            );
            NeonEffectActivity.originalBackView.setImageBitmap(bitmap);
        }

        // Case 3: Portrait bitmap (height > width)
        else {
            // Portrait bounds: previewHeight is the target width and layoutHeight the target
            // height.
            int targetViewWidth = this.activity.previewHeight;
            int targetViewHeight = this.activity.layoutHeight;

            bitmap = NeonEffectActivity.resizeBitmap(
                    this.activity,
                    bitmap,
                    targetViewWidth,
                    targetViewHeight
            );
            NeonEffectActivity.originalBackView.setImageBitmap(bitmap);
        }
        // Runs after every case, so the loader is hidden whichever shape the photo has.
        this.activity.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
