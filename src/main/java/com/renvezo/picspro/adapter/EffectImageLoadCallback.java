package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides the placeholder once the effect thumbnail drawable arrives.
 */
public final class EffectImageLoadCallback implements a3.g_2<Drawable> {
    public final EffectAdapter.MyViewHolder holder;

    public EffectImageLoadCallback(EffectAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Drawable drawable) {
        holder.placeHolderImage.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
    }
}
