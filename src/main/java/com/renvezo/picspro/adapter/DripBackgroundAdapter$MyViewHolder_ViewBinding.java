/*
 * Resolves the background thumbnail (bg_effects) and the selection layout (rl_selected_layout)
 * from an inflated item and assigns them to the holder's fields, then nulls them on unbind. Each
 * description string names its field, so a failed lookup reports which view is missing or has the
 * wrong type. unbind may run once; a repeat call finds target already cleared and throws.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DripBackgroundAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DripBackgroundAdapter.MyViewHolder target;

    public DripBackgroundAdapter$MyViewHolder_ViewBinding(DripBackgroundAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.backgroundImage = Utils.findRequiredViewAsType(view, R.id.bg_effects, "field 'backgroundImage'", RoundedImageView.class);
        myViewHolder.selectionLayout = Utils.findRequiredViewAsType(view, R.id.rl_selected_layout, "field 'selectionLayout'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        DripBackgroundAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            myViewHolder.backgroundImage = null;
            myViewHolder.selectionLayout = null;
        }
    }
}
