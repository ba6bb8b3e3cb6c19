/*
 * Glide request listener for one sticker cell that hides that cell's placeholder once the image is
 * ready and leaves it showing when the load fails. Both callbacks return false, so Glide still
 * does its normal work on the target, setting the loaded drawable or the error image.
 */
package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class StickerImageLoadCallback implements RequestListener<Drawable> {
    public final StickersCategoryDataAdapter.MyViewHolder holder;

    public StickerImageLoadCallback(StickersCategoryDataAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.placeHolderImage.setVisibility(View.GONE);
        return false;
    }
}
