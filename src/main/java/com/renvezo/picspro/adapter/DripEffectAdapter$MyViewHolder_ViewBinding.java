/*
 * Looks up the selection layout (rl_selected_layout) and the effect image (iv_effect) in an
 * inflated drip effect item, stores them in the holder, and clears them on unbind. The effect
 * image is a plain ImageView, unlike the rounded views bound elsewhere, so the layout's view only
 * has to be assignable to ImageView. unbind throws if the bindings were already cleared.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class DripEffectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DripEffectAdapter.MyViewHolder target;

    public DripEffectAdapter$MyViewHolder_ViewBinding(DripEffectAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.selectedLayout = Utils.findRequiredViewAsType(view, R.id.rl_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
        myViewHolder.effectImage = Utils.findRequiredViewAsType(view, R.id.iv_effect, "field 'effectImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        DripEffectAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            myViewHolder.selectedLayout = null;
            myViewHolder.effectImage = null;
        }
    }
}
