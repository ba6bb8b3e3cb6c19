/*
 * Glide request listener for an effect thumbnail row. It hides the row's placeholder once the
 * drawable is ready; if the load fails, the placeholder stays visible.
 */
package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class EffectImageLoadCallback implements RequestListener<Drawable> {
    public final EffectAdapter.MyViewHolder holder;

    public EffectImageLoadCallback(EffectAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.placeHolderImage.setVisibility(View.GONE);
        // Returning false lets Glide still deliver the drawable to its target. Returning true
        // would mark the result as handled, and the target would not be set.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
