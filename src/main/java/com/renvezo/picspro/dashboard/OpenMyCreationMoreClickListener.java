/*
 * Passes a click on the more button to OpenMyCreationImageActivity.onClickMore(), through
 * ButterKnife's debouncing click listener holding the activity as target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenMyCreationMoreClickListener extends DebouncingOnClickListener {
    public final OpenMyCreationImageActivity target;

    public OpenMyCreationMoreClickListener(OpenMyCreationImageActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickMore();
    }
}
