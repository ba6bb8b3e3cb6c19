/*
 * Binds NeonSubCategoryAdapter.MyViewHolder. ButterKnife.bind locates this class by the holder's
 * binary name plus _ViewBinding, the constructor stores the background image view, and unbind
 * clears it, throwing if called twice.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NeonSubCategoryAdapter$MyViewHolder_ViewBinding
        implements
        Unbinder {
    public NeonSubCategoryAdapter.MyViewHolder target;

    public NeonSubCategoryAdapter$MyViewHolder_ViewBinding(NeonSubCategoryAdapter.MyViewHolder target, View view) {
        this.target = target;
        // Uses the same view id as the neon background holder, because both adapters inflate
        // adapter_background_category.
        target.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        NeonSubCategoryAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bgImage = null;
        }
    }
}
