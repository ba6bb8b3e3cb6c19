/*
 * Sends a click on the remove button to OpenMyCreationImageActivity.onClickRemove(), through
 * ButterKnife's debouncing listener, with the activity held as target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenMyCreationRemoveClickListener extends DebouncingOnClickListener {
    public final OpenMyCreationImageActivity target;

    public OpenMyCreationRemoveClickListener(OpenMyCreationImageActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickRemove();
    }
}
