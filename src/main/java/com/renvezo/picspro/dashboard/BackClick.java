package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced listener, so a quick double tap on back calls onClickBack only once.
 */
public final class BackClick extends DebouncingOnClickListener {
    public final MyCreationActivity target;

    public BackClick(MyCreationActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClickBack();
    }
}
