/*
 * Passes a click on the Instagram button to OpenMyCreationImageActivity.onClickInstagram(), using
 * ButterKnife's debouncing listener with a fixed activity target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenMyCreationInstagramClickListener extends DebouncingOnClickListener {
    public final OpenMyCreationImageActivity target;

    public OpenMyCreationInstagramClickListener(OpenMyCreationImageActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickInstagram();
    }
}
