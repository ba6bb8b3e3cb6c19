/*
 * Forwards a click on the back control to OpenMyCreationImageActivity.onClickBack(), through
 * ButterKnife's debouncing click listener, with the activity fixed as target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenMyCreationBackClickListener extends DebouncingOnClickListener {
    public final OpenMyCreationImageActivity target;

    public OpenMyCreationBackClickListener(OpenMyCreationImageActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickBack();
    }
}
