/*
 * Passes the path of the tapped gallery image to ImageAutoCutActivity.loadBackgroundBitmap. The
 * path is read from the adapter's images list at tap time, and the adapter's context must be that
 * activity or the cast throws.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

public final class GalleryImageClickListener implements View.OnClickListener {
    public final GalleryImageListAdapter adapter;
    public final int position;

    public GalleryImageClickListener(GalleryImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ((ImageAutoCutActivity) adapter.context).loadBackgroundBitmap(adapter.images.get(position).getPath());
    }
}
