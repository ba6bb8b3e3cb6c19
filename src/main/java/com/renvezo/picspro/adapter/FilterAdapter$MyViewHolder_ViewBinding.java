/*
 * Connects the effectImage and selectedLayout fields of a FilterAdapter.MyViewHolder to the row's
 * views on construction, with lookups that throw if either id is missing or holds a different view
 * type, and releases both in unbind.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter.MyViewHolder target;

    public FilterAdapter$MyViewHolder_ViewBinding(FilterAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.effectImage = Utils.findRequiredViewAsType(source, R.id.effect_image, "field 'effectImage'", RoundedImageView.class);
        target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.rl_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FilterAdapter.MyViewHolder target = this.target;
        // A binding can be released once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.effectImage = null;
        target.selectedLayout = null;
    }
}
