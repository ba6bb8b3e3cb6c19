/*
 * Passes the path at this position in the adapter's paths list to
 * DripEffectActivity.loadBackgroundImage. The path is read at tap time, and no selection state is
 * touched.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.DripEffectActivity;

public final class DripBackgroundLayerClickListener implements View.OnClickListener {
    public final DripBackgroundLayerAdapter adapter;
    public final int position;

    public DripBackgroundLayerClickListener(DripBackgroundLayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ((DripEffectActivity) adapter.context).loadBackgroundImage(adapter.paths.get(position));
    }
}
