/*
 * Forwards debounced back-button clicks to one of two screens. Each constructor sets exactly one
 * of target and activity and leaves the other null, and doClick calls MyCreationActivity when
 * target is set, otherwise SaveActivity.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClick extends DebouncingOnClickListener {
    public final MyCreationActivity target;
    public final SaveActivity activity;

    public BackClick(MyCreationActivity target) {
        this.target = target;
        this.activity = null;
    }

    public BackClick(SaveActivity activity) {
        this.target = null;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        if (this.target != null) this.target.onClickBack();
        else this.activity.onClickBack();
    }
}
