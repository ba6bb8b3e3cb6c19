package com.renvezo.picspro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides the quote thumbnail's placeholder once its drawable arrives.
 */
public final class QuotesImageLoadCallback implements a3.g_2<Drawable> {
    public final QuotesAdapter.MyViewHolder holder;

    public QuotesImageLoadCallback(QuotesAdapter.MyViewHolder holder) {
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
