/*
 * Looks up the holder's rounded image view by the iv_bg_image id and stores it in the holder's
 * bgImage field, then clears that field on unbind so the holder stops pointing at the view.
 * ButterKnife.bind in the holder's constructor finds this class from the holder's binary class
 * name plus _ViewBinding. The lookup is required, so a missing or mistyped view fails at holder
 * creation.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AutoCutBackGroundCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AutoCutBackGroundCategoryAdapter.ViewHolder target;

    public AutoCutBackGroundCategoryAdapter$ViewHolder_ViewBinding(AutoCutBackGroundCategoryAdapter.ViewHolder target, View source) {
        this.target = target;
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        AutoCutBackGroundCategoryAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws here instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bgImage = null;
        }
    }
}
