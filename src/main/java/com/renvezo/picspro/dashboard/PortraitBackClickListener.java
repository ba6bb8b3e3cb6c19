/*
 * Sends a click on the back control to PortraitActivity.onClickBack(), through ButterKnife's
 * debouncing listener with the activity as target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PortraitBackClickListener extends DebouncingOnClickListener {
    public final PortraitActivity target;

    public PortraitBackClickListener(PortraitActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickBack();
    }
}
