/*
 * Glide target that fits the loaded photo into FilterActivity and starts the filters on it. The
 * bitmap stored in the activity's sourceBitmap is the same one shown in the background view and
 * passed to loadFilters, so the displayed image and the filter input match. Square photos keep
 * their size and reshape the main layout. Other photos are resized by
 * FilterActivity.resizeBitmapAndLayout first. The progress dialog closes once loadFilters has been
 * called.
 */
package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class FilterBitmapCallback extends CustomTarget<Bitmap> {

    public final FilterActivity activity;

    public FilterBitmapCallback(final FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        if (width == height) {
            // Square Bitmap
            this.activity.sourceBitmap = bitmap;
            // The 40-pixel margin gives a 1040-pixel square on a 1080-pixel-wide screen.
            int targetWidth = screenWidth - 40;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(targetWidth, targetWidth);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.activity.mainLayout.setLayoutParams(layoutParams);

            this.activity.bgImage.setImageBitmap(bitmap);
            this.activity.loadFilters(bitmap);
            // Dismissed without an isShowing check, then returns, so the later guard applies only
            // to the other cases.
            this.activity.progressDialog.dismiss();
            return;
        }

        // Landscape photos are bounded by maxWidth and scaledHeightFromWidth. Portrait photos get
        // scaledHeightFromMaxHeight as the width bound and maxHeight as the height bound. In both
        // cases the resized copy replaces sourceBitmap before it is shown and filtered.
        if (width > height) {
            // Landscape
            this.activity.sourceBitmap = FilterActivity.resizeBitmapAndLayout(this.activity, bitmap, this.activity.maxWidth, this.activity.scaledHeightFromWidth);
            this.activity.bgImage.setImageBitmap(this.activity.sourceBitmap);
            this.activity.loadFilters(this.activity.sourceBitmap);
        } else {
            // Portrait
            this.activity.sourceBitmap = FilterActivity.resizeBitmapAndLayout(this.activity, bitmap, this.activity.scaledHeightFromMaxHeight, this.activity.maxHeight);
            this.activity.bgImage.setImageBitmap(this.activity.sourceBitmap);
            this.activity.loadFilters(this.activity.sourceBitmap);
        }

        // Dismisses only if the dialog is still showing.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
