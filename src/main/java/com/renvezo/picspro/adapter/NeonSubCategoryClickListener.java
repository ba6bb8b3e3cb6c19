/*
 * On a tap, shows the neon screen's loader and loads the model's top image as a bitmap. The back
 * image URL is not loaded here; it is handed to GlideBitmapCallback together with the activity.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import app.callbacks.GlideBitmapCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.model.NeonEffectModel;

public final class NeonSubCategoryClickListener implements View.OnClickListener {
    public final NeonSubCategoryAdapter adapter;
    public final NeonEffectModel model;

    public NeonSubCategoryClickListener(NeonSubCategoryAdapter adapter, NeonEffectModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        String top_url = model.getTop_image_url();
        String bottom_url = model.getBack_image_url();
        NeonEffectActivity context = (NeonEffectActivity) adapter.context;
        // The loader is shown before the request starts, so it covers the whole load, including an
        // immediate cache hit.
        context.showLoader();
        Glide.with(context).asBitmap().load(top_url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new GlideBitmapCallback(context, bottom_url));
    }
}
