/*
 * Binds StickersCategoryDataAdapter.MyViewHolder. ButterKnife.bind locates this class by the
 * holder's binary name plus _ViewBinding, the constructor stores the background and placeholder
 * image views in the holder, and unbind releases them.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class StickersCategoryDataAdapter$MyViewHolder_ViewBinding
        implements
        Unbinder {
    public StickersCategoryDataAdapter.MyViewHolder target;

    public StickersCategoryDataAdapter$MyViewHolder_ViewBinding(StickersCategoryDataAdapter.MyViewHolder target, View view) {
        this.target = target;
        target.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_back_ground_image, "field 'bgImage'", ImageView.class);
        // Uses the same ids as the quotes holder; adapter_stickers_category must define both as
        // ImageViews, or binding fails with this field description.
        target.placeHolderImage = Utils.findRequiredViewAsType(view, R.id.iv_placeholderImage, "field 'placeHolderImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        StickersCategoryDataAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bgImage = null;
            target.placeHolderImage = null;
        }
    }
}
