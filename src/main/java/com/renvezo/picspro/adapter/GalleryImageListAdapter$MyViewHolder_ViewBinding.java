/*
 * Stores the row's iv_bg_image view in the bgImage field of a GalleryImageListAdapter.MyViewHolder
 * and clears that field again in unbind.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GalleryImageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public GalleryImageListAdapter.MyViewHolder target;

    public GalleryImageListAdapter$MyViewHolder_ViewBinding(GalleryImageListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the row lacks this id or the view there is not a RoundedImageView.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        GalleryImageListAdapter.MyViewHolder target = this.target;
        // Bindings are single-use: the first unbind nulls target and a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImage = null;
    }
}
