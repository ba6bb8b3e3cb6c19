package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.FilterActivity;

/**
 * Selects this filter row, then applies the filter through its field b on the filter screen.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final eb.a_2 model;

    public FilterClickListener(FilterAdapter adapter, int position, eb.a_2 model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        // Only the tapped row stays flagged; all others are cleared.
        for (Object p : adapter.selectedFlags) {
            if (index == position) {
                adapter.selectedFlags.set(index, true);
            } else {
                adapter.selectedFlags.set(index, false);
            }
            index++;
        }
        ((FilterActivity) adapter.context).applyFilter(model.b);
        adapter.notifyDataSetChanged();
    }
}
