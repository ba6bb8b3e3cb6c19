package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the holder's roundedImageView field to the iv_bg_image view of an inflated item and
 * releases it on unbind. ButterKnife.bind reaches this class through the holder's binary name, so
 * renaming either class breaks the lookup. findRequiredViewAsType throws if the layout lacks that
 * id or the view is not a RoundedImageView.
 */
public class AutoCutTemplateAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AutoCutTemplateAdapter.MyViewHolder target;

    public AutoCutTemplateAdapter$MyViewHolder_ViewBinding(AutoCutTemplateAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.roundedImageView = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'roundedImageView'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        AutoCutTemplateAdapter.MyViewHolder myViewHolder = this.target;
        // If unbind was already called, target is null and the call throws.
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            myViewHolder.roundedImageView = null;
        }
    }
}
