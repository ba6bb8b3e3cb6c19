/*
 * Attaches the three row views of an EffectAdapter.MyViewHolder to its fields when constructed and
 * detaches them in unbind, so one binding object serves one holder for one bind-unbind cycle.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EffectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public EffectAdapter.MyViewHolder target;

    public EffectAdapter$MyViewHolder_ViewBinding(EffectAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, quoting the field text given here, when the id is absent or
        // the view has another type.
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.bg_effects, "field 'roundedImageView'", RoundedImageView.class);
        target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.rl_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
        target.placeHolderImage = Utils.findRequiredViewAsType(source, R.id.iv_place_holder_image, "field 'placeHolderImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        EffectAdapter.MyViewHolder target = this.target;
        // The first unbind nulls target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedImageView = null;
        target.selectedLayout = null;
        target.placeHolderImage = null;
    }
}
