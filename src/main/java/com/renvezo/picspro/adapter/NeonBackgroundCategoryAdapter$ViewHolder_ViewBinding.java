/*
 * Binds NeonBackgroundCategoryAdapter.ViewHolder. ButterKnife.bind locates this class by the
 * holder's binary name plus _ViewBinding, the constructor stores the single background image view,
 * and unbind clears it; a second unbind throws.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NeonBackgroundCategoryAdapter$ViewHolder_ViewBinding
        implements
        Unbinder {
    public NeonBackgroundCategoryAdapter.ViewHolder target;

    public NeonBackgroundCategoryAdapter$ViewHolder_ViewBinding(NeonBackgroundCategoryAdapter.ViewHolder target, View view) {
        this.target = target;
        // Fails with the field description if the layout lacks iv_bg_image or if that view is not
        // a RoundedImageView.
        target.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        NeonBackgroundCategoryAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bgImage = null;
        }
    }
}
