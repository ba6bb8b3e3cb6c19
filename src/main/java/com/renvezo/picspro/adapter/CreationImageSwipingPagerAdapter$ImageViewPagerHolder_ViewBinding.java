/*
 * Attaches the pager holder's rounded image field to the iv_slider_image view of an inflated page
 * and detaches it on unbind. The lookup throws if the id is absent or the view is not a
 * RoundedImageView. unbind nulls target first, so a second call hits the null check and throws
 * IllegalStateException instead of clearing again.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreationImageSwipingPagerAdapter$ImageViewPagerHolder_ViewBinding implements Unbinder {
    public CreationImageSwipingPagerAdapter.ImageViewPagerHolder target;

    public CreationImageSwipingPagerAdapter$ImageViewPagerHolder_ViewBinding(CreationImageSwipingPagerAdapter.ImageViewPagerHolder imageViewPagerHolder, View view) {
        this.target = imageViewPagerHolder;
        imageViewPagerHolder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_slider_image, "field 'imageView'", RoundedImageView.class);
    }

    @Override
    public final void unbind() {
        CreationImageSwipingPagerAdapter.ImageViewPagerHolder imageViewPagerHolder = this.target;
        if (imageViewPagerHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            imageViewPagerHolder.imageView = null;
        }
    }
}
