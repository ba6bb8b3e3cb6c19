/*
 * Glide target for a pager page that shows the drawable itself once it loads. The no-argument
 * super constructor requests the image at its original size.
 */
package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageViewPagerLoadCallback extends CustomTarget<Drawable> {
    public final ImageViewPagerAdapter.ImageViewPagerHolder holder;

    public ImageViewPagerLoadCallback(ImageViewPagerAdapter.ImageViewPagerHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // The placeholder is hidden only here, so it stays visible if the load fails or is
        // cleared.
        holder.ivPlaceHolder.setVisibility(View.GONE);
        holder.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
