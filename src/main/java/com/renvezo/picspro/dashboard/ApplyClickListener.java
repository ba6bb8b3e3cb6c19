/*
 * Forwards a debounced click on the apply view to onClickApply of the FilterActivity it was built
 * with.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ApplyClickListener extends DebouncingOnClickListener {
    public final FilterActivity activity;

    public ApplyClickListener(FilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickApply();
    }
}
