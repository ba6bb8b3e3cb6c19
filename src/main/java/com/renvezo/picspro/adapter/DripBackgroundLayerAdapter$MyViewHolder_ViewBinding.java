/*
 * Connects the holder's roundedImageView field to the iv_bg_image view of an inflated item and
 * clears it on unbind. The required lookup throws at holder creation if the layout lacks that id
 * or the view is of another type. unbind clears target before the field and throws if called
 * again.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DripBackgroundLayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DripBackgroundLayerAdapter.MyViewHolder target;

    public DripBackgroundLayerAdapter$MyViewHolder_ViewBinding(DripBackgroundLayerAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.roundedImageView = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'roundedImageView'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        DripBackgroundLayerAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            myViewHolder.roundedImageView = null;
        }
    }
}
