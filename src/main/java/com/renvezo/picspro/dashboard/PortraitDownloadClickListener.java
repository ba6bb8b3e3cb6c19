/*
 * Sends a click on the make-portrait control to PortraitActivity.onClickDownloadImage(), through
 * ButterKnife's debouncing listener with a fixed activity target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PortraitDownloadClickListener extends DebouncingOnClickListener {
    public final PortraitActivity target;

    public PortraitDownloadClickListener(PortraitActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickDownloadImage();
    }
}
