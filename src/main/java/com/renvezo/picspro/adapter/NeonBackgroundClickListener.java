/*
 * On a tap, sets the neon screen's background view to a color whose alpha byte is zero and shows
 * the loader. It then loads the model's image URL as a bitmap into a NeonBitmapCallback with full
 * disk caching.
 */
package com.renvezo.picspro.adapter;

import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.dashboard.NeonBitmapCallback;
import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.model.NeonBackgroundDataModel;

public final class NeonBackgroundClickListener implements View.OnClickListener {
    public final NeonBackgroundCategoryAdapter adapter;
    public final NeonBackgroundDataModel model;

    public NeonBackgroundClickListener(NeonBackgroundCategoryAdapter adapter, NeonBackgroundDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        String image_url = model.getImage_url();
        NeonEffectActivity context = (NeonEffectActivity) adapter.context;
        // originalBackView is static, so it is reached through the class, not through the context
        // instance.
        NeonEffectActivity.originalBackView.setBackgroundColor(Color.parseColor("#009F9F9F"));
        // The loader is shown before the request starts, so it is already up however fast the
        // bitmap arrives.
        context.showLoader();
        Glide.with(context).asBitmap().load(image_url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new NeonBitmapCallback(context));
    }
}
