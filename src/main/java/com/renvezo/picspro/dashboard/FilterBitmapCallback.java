package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import b3.ResultTarget;

/**
 * Scales the loaded bitmap to the filter layout, stores it as the source and builds filter
 * previews from it.
 */
public final class FilterBitmapCallback extends ResultTarget<Bitmap> {

    public final FilterActivity activity;

    public FilterBitmapCallback(final FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Bitmap bitmap = (Bitmap) result;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        if (width == height) {
            // Square Bitmap
            this.activity.sourceBitmap = bitmap;
            int targetWidth = screenWidth - 40;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(targetWidth, targetWidth);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.activity.mainLayout.setLayoutParams(layoutParams);

            this.activity.bgImage.setImageBitmap(bitmap);
            this.activity.loadFilters(bitmap);
            // The early return also skips dismissing the progress dialog.
            return;
        }

        if (width > height) {
            // Landscape
            this.activity.sourceBitmap = FilterActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.maxWidth, this.activity.scaledHeightFromWidth);
            this.activity.bgImage.setImageBitmap(this.activity.sourceBitmap);
            this.activity.loadFilters(this.activity.sourceBitmap);
        } else {
            // Portrait
            this.activity.sourceBitmap = FilterActivity.scaleBitmapToLayout(this.activity, bitmap, this.activity.scaledHeightFromMaxHeight, this.activity.maxHeight);
            this.activity.bgImage.setImageBitmap(this.activity.sourceBitmap);
            this.activity.loadFilters(this.activity.sourceBitmap);
        }

        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
