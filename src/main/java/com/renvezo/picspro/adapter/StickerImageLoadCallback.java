package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import a3.LoadCallback;

/**
 * Hides the placeholder view once the sticker image loads; on failure the placeholder stays
 * visible.
 */
public final class StickerImageLoadCallback implements LoadCallback<Drawable> {
    public final StickersCategoryDataAdapter.MyViewHolder holder;

    public StickerImageLoadCallback(StickersCategoryDataAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Intentionally empty, so a failed load leaves the holder unchanged.
     */
    @Override
    public final void onFailed() {

    }

    @Override
    public final void onLoaded(Object obj) {
        Drawable loadedDrawable = (Drawable) obj;

        holder.roundedImageView.setVisibility(View.GONE);
    }
}
