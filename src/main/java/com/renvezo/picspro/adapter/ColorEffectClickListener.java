/*
 * Handles a tap on a color swatch. It makes the tapped position the only true entry in the
 * adapter's selections and passes that position to the drip or neon screen's color method. It then
 * notifies the adapter so rows rebind with the new flags.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.DripEffectActivity;
import com.renvezo.picspro.dashboard.NeonEffectActivity;

public final class ColorEffectClickListener implements View.OnClickListener {
    public final ColorEffectAdapter adapter;
    public final int position;

    public ColorEffectClickListener(ColorEffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int index = 0;
        // Every entry is rewritten, which clears any earlier choice. If position lies outside the
        // list, every entry ends false.
        for (Object p : adapter.selections) {
            if (position == index) {
                adapter.selections.set(index, true);
            } else {
                adapter.selections.set(index, false);
            }
            index++;
        }
        // The two checks are independent, so a context of neither type gets only the selection
        // update.
        if (adapter.context instanceof DripEffectActivity) {
            ((DripEffectActivity) adapter.context).applyColorBackground(position);
        }
        if (adapter.context instanceof NeonEffectActivity) {
            ((NeonEffectActivity) adapter.context).applyBackgroundColor(position);
        }
        adapter.notifyDataSetChanged();
    }
}
