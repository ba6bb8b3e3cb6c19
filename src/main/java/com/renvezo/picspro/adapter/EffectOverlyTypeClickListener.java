/*
 * Single-selection click handler for overlay type rows. The tapped index alone, with no model,
 * identifies the overlay type. The adapter's context must be an EffectActivity or the cast throws.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.EffectActivity;

/**
 * Selects this overlay type and passes its position to setOverlayType on the effect screen.
 */
public final class EffectOverlyTypeClickListener implements View.OnClickListener {
    public final EffectOverlyTypeAdapter adapter;
    public final int position;

    public EffectOverlyTypeClickListener(EffectOverlyTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        // Each state is rewritten, so an earlier selection is cleared. A position outside the list
        // leaves all states false.
        for (Object p : adapter.selectionStates) {
            if (position == index) {
                adapter.selectionStates.set(index, true);
            } else {
                adapter.selectionStates.set(index, false);
            }
            index++;
        }
        ((EffectActivity) adapter.context).setOverlayType(position);
        // The adapter is notified after setOverlayType, so rows rebind once the activity already
        // holds the new type.
        adapter.notifyDataSetChanged();
    }
}
