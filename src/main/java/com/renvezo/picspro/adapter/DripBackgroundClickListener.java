/*
 * Handles a tap on a drip background layer item. It makes this position the single selection and
 * passes the model and its image URL to DripEffectActivity.showLayer. It then notifies the adapter
 * so the selection marks redraw.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.DripEffectActivity;
import com.renvezo.picspro.model.DripBackgroundLayerModel;

public final class DripBackgroundClickListener implements View.OnClickListener {
    public final DripBackgroundAdapter adapter;
    public final int position;
    public final DripBackgroundLayerModel model;

    public DripBackgroundClickListener(DripBackgroundAdapter adapter, int position, DripBackgroundLayerModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        int index = 0;
        // Only the entry equal to position becomes true. A position outside the list leaves every
        // entry false.
        for (Object p : adapter.selections) {
            if (index == position) {
                adapter.selections.set(index, true);
            } else {
                adapter.selections.set(index, false);
            }
            index++;
        }
        ((DripEffectActivity) adapter.context).showLayer(model, model.getImageUrl());
        adapter.notifyDataSetChanged();
    }
}
