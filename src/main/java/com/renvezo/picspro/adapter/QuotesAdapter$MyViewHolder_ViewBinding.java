/*
 * Binds QuotesAdapter.MyViewHolder. ButterKnife.bind locates this class by the holder's binary
 * name plus _ViewBinding, the constructor stores the background and placeholder image views, and
 * unbind sets the target and both views to null.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class QuotesAdapter$MyViewHolder_ViewBinding
        implements
        Unbinder {
    public QuotesAdapter.MyViewHolder target;

    public QuotesAdapter$MyViewHolder_ViewBinding(QuotesAdapter.MyViewHolder target, View view) {
        this.target = target;
        target.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_back_ground_image, "field 'bgImage'", ImageView.class);
        target.placeHolderImage = Utils.findRequiredViewAsType(view, R.id.iv_placeholderImage, "field 'placeHolderImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        QuotesAdapter.MyViewHolder target = this.target;
        // Because this.target is cleared first, any later unbind reaches this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bgImage = null;
            target.placeHolderImage = null;
        }
    }
}
