/*
 * Handles a tap on an effect thumbnail. It makes this position the only true entry in
 * selectedFlags and hands the model's image URL to EffectActivity.loadEffectImage. It then
 * notifies the adapter so every row rebinds with its flag.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.EffectActivity;
import com.renvezo.picspro.model.EffectModelClass;

public final class EffectClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final int position;
    public final EffectModelClass model;

    public EffectClickListener(EffectAdapter adapter, int position, EffectModelClass model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        // If position is outside the list, every flag ends false.
        for (Object p : adapter.selectedFlags) {
            if (position == index) {
                adapter.selectedFlags.set(index, true);
            } else {
                adapter.selectedFlags.set(index, false);
            }
            index++;
        }
        ((EffectActivity) adapter.context).loadEffectImage(model.getImage_url());
        adapter.notifyDataSetChanged();
    }
}
