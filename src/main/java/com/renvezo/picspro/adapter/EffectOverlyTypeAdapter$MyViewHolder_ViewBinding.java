/*
 * Fills the textView field of an EffectOverlyTypeAdapter.MyViewHolder from the row's tv_name view
 * when constructed, and clears it on unbind.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class EffectOverlyTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public EffectOverlyTypeAdapter.MyViewHolder target;

    public EffectOverlyTypeAdapter$MyViewHolder_ViewBinding(EffectOverlyTypeAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        EffectOverlyTypeAdapter.MyViewHolder target = this.target;
        // Unbind works once; after the first call target is null and a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
