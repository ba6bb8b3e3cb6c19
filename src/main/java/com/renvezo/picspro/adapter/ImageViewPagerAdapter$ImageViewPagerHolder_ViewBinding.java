/*
 * Binds the slider image and the placeholder image of an
 * ImageViewPagerAdapter.ImageViewPagerHolder to the page view's iv_slider_image and
 * iv_place_holder children, then clears both fields when unbind is called.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageViewPagerAdapter$ImageViewPagerHolder_ViewBinding implements Unbinder {
    public ImageViewPagerAdapter.ImageViewPagerHolder target;

    public ImageViewPagerAdapter$ImageViewPagerHolder_ViewBinding(ImageViewPagerAdapter.ImageViewPagerHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, if the page layout lacks the id or the view there
        // has another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_slider_image, "field 'imageView'", RoundedImageView.class);
        target.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'ivPlaceHolder'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageViewPagerAdapter.ImageViewPagerHolder target = this.target;
        // Unbind is allowed once per binding; the first call nulls target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.ivPlaceHolder = null;
    }
}
