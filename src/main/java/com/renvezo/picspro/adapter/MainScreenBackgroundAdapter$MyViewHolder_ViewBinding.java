/*
 * Fills the categoryName text and ivCategoryImage fields of a
 * MainScreenBackgroundAdapter.MyViewHolder from a category row's views, and clears them in unbind;
 * ad rows use a holder that finds its views by hand instead.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainScreenBackgroundAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MainScreenBackgroundAdapter.MyViewHolder target;

    public MainScreenBackgroundAdapter$MyViewHolder_ViewBinding(MainScreenBackgroundAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryName'", TextView.class);
        // Both lookups throw, naming the field, if the row lacks the id or the view has another
        // type.
        target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        MainScreenBackgroundAdapter.MyViewHolder target = this.target;
        // A second unbind throws because the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryName = null;
        target.ivCategoryImage = null;
    }
}
