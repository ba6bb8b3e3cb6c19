package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Once the drawable loads, shows it in the pager image and hides the placeholder.
 */
public final class ImageViewPagerLoadCallback extends b3.f_2<Drawable> {
    public final ImageViewPagerAdapter.ImageViewPagerHolder holder;

    public ImageViewPagerLoadCallback(ImageViewPagerAdapter.ImageViewPagerHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void a(Drawable drawable) {
        // The placeholder is hidden first, so it never sits over the loaded image.
        holder.ivPlaceHolder.setVisibility(View.GONE);
        holder.imageView.setImageDrawable(drawable);
    }
}
