/*
 * Passes a click on the WhatsApp button to OpenMyCreationImageActivity.onClickWhatsApp(), through
 * ButterKnife's debouncing listener, which keeps the activity as target.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenMyCreationWhatsAppClickListener extends DebouncingOnClickListener {
    public final OpenMyCreationImageActivity target;

    public OpenMyCreationWhatsAppClickListener(OpenMyCreationImageActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickWhatsApp();
    }
}
