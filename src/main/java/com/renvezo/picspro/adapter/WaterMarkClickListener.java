/*
 * Passes the tapped watermark's image URL to setWaterMark on the hosting ImageEditorActivity. The
 * adapter's context is cast without a check, so the adapter must be used only in that activity.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageEditorActivity;
import com.renvezo.picspro.model.WaterMarkModel;

public final class WaterMarkClickListener implements View.OnClickListener {
    public final WaterMarkAdapter adapter;
    public final WaterMarkModel model;

    public WaterMarkClickListener(WaterMarkAdapter adapter, WaterMarkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        ImageEditorActivity imageEditorActivity = (ImageEditorActivity) adapter.context;
        imageEditorActivity.setWaterMark(model.getImage_url());

    }
}
