/*
 * Starts a download of the tapped sticker's image URL by running a new ImageDownloadTask bound to
 * the hosting ImageEditorActivity. The adapter's context is cast without a check, so the adapter
 * must be used only in that activity. Each tap starts its own task.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageEditorActivity;
import com.renvezo.picspro.model.StickersCategoryNameModel;

import task.ImageDownloadTask;

public final class StickerCategoryClickListener implements View.OnClickListener {
    public final StickersCategoryDataAdapter adapter;
    public final StickersCategoryNameModel model;

    public StickerCategoryClickListener(StickersCategoryDataAdapter adapter, StickersCategoryNameModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        ImageEditorActivity imageEditorActivity = (ImageEditorActivity) adapter.context;
        String string = model.getImage_url();
        // The result is discarded; the call only dereferences the activity, so a null context
        // fails here before any task is built.
        imageEditorActivity.getClass();

        (new ImageDownloadTask(imageEditorActivity)).execute(string);

    }
}
