/*
 * Forwards a tap on the back button to EffectActivity.onClickBack; the debouncing base class
 * ignores taps that follow another too closely.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EffectBackClickListener extends DebouncingOnClickListener {
    public final EffectActivity activity;

    public EffectBackClickListener(EffectActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickBack();
    }
}
