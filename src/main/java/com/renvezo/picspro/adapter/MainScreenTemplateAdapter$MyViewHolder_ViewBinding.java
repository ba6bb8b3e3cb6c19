/*
 * Connects MainScreenTemplateAdapter.MyViewHolder to its layout. ButterKnife.bind locates this
 * class by the holder's binary name plus _ViewBinding, the constructor stores the category label
 * and image views in the holder, and unbind releases them; unbind may succeed only once per
 * binding.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainScreenTemplateAdapter$MyViewHolder_ViewBinding
        implements
        Unbinder {
    public MainScreenTemplateAdapter.MyViewHolder target;

    public MainScreenTemplateAdapter$MyViewHolder_ViewBinding(MainScreenTemplateAdapter.MyViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with the given field description when the id is missing
        // from the inflated view or the view found there has another type.
        target.categoryName = Utils.findRequiredViewAsType(view, R.id.tv_category_name, "field 'categoryName'", TextView.class);
        target.ivCategoryImage = Utils.findRequiredViewAsType(view, R.id.iv_category_image, "field 'ivCategoryImage'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        MainScreenTemplateAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.categoryName = null;
            target.ivCategoryImage = null;
        }
    }
}
