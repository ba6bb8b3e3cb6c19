/*
 * Finds the two views a color swatch item needs, the inner card that shows the color and the
 * selection shape, and stores them in the holder. Unbind nulls both, along with the target. Both
 * lookups are required, so a layout missing cv_inner_card or selection_shape fails when the holder
 * is created rather than at bind time. Calling unbind twice throws IllegalStateException.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class ColorEffectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ColorEffectAdapter.MyViewHolder target;

    public ColorEffectAdapter$MyViewHolder_ViewBinding(ColorEffectAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.innerCardView = Utils.findRequiredViewAsType(view, R.id.cv_inner_card, "field 'innerCardView'", CardView.class);
        myViewHolder.selectionShape = Utils.findRequiredViewAsType(view, R.id.selection_shape, "field 'selectionShape'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        ColorEffectAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            myViewHolder.innerCardView = null;
            myViewHolder.selectionShape = null;
        }
    }
}
