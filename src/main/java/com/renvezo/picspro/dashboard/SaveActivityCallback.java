package com.renvezo.picspro.dashboard;

import android.view.View;

import app.callbacks.SaveLifecycleCallback;

/**
 * Stores the loaded rewarded ad and shows the watermark option only once an ad is ready.
 */
public final class SaveActivityCallback extends n4.b_2 {
    public final SaveActivity activity;

    public SaveActivityCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g(Object o) {
        u4.a_2 rewardedAd = (u4.a_2) o;
        this.activity.rewardedAd = rewardedAd;
        this.activity.waterMarkLayout.setVisibility(View.VISIBLE);
        // The callback is attached to the stored ad so its events reach SaveActivity.
        this.activity.rewardedAd.c(new SaveLifecycleCallback(activity));
    }

    @Override
    public final void f(c4.j_2 adError) {
        // Cleared so a failed ad is never shown; an interstitial is loaded in its place.
        this.activity.rewardedAd = null;
        this.activity.loadInterstitialAd();
    }
}
