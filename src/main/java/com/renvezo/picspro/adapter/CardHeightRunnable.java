/*
 * Sets a card's height from the item view's current width, scaled by numerator over denominator.
 */
package com.renvezo.picspro.adapter;

import android.view.ViewGroup;

public final class CardHeightRunnable implements Runnable {
    public final MyCreationAdapter.MyViewHolder holder;
    public final int numerator;
    public final int denominator;

    public CardHeightRunnable(MyCreationAdapter.MyViewHolder holder, int numerator, int denominator) {
        this.holder = holder;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final void run() {
        // Sizes the card to the given ratio of the item width; on failure the card is made square.
        try {
            // The arithmetic is all int, so integer division truncates before Math.round sees the
            // value: width 301 with 4/3 gives 1204/3 = 401. A denominator of 0 throws
            // ArithmeticException and ends up in the catch.
            int height = Math.round(holder.itemView.getWidth() * numerator / denominator);
            ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
            layoutParams.height = height;
            holder.cardView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            // width*100/100 equals the width itself.
            int height = Math.round(holder.itemView.getWidth() * 100 / 100);
            ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
            layoutParams.height = height;
            holder.cardView.setLayoutParams(layoutParams);
        }
    }


}
