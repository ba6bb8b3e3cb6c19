/*
 * Keeps exactly one highlighted row in the filter list by rewriting every entry of selectedFlags
 * on each tap. The adapter's context must be a FilterActivity, or the cast throws
 * ClassCastException.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.FilterActivity;

import app.thumbnail.FilterEntry;

/**
 * Selects this filter row, then applies the filter through its field filter on the filter screen.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final FilterEntry model;

    public FilterClickListener(FilterAdapter adapter, int position, FilterEntry model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        // A position outside the list leaves every flag false.
        for (Object p : adapter.selectedFlags) {
            if (index == position) {
                adapter.selectedFlags.set(index, true);
            } else {
                adapter.selectedFlags.set(index, false);
            }
            index++;
        }
        ((FilterActivity) adapter.context).applyFilter(model.filter);
        // The adapter is notified after the filter is applied, so rows rebind with the updated
        // flags.
        adapter.notifyDataSetChanged();
    }
}
